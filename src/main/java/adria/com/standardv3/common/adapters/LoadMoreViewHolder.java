/*
 * Footer row for a paged list. Its Boolean payload switches between a spinner (true, loading) and
 * a load-more button (false). A tap on the button calls the listener if one is set. instantiate
 * inflates the row layout for a parent, and the constructor tints the spinner with the primary
 * colour.
 */
package adria.com.standardv3.common.adapters;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LoadMoreViewHolder extends AdriaBaseViewHolder<AdriaItem<Boolean>> {

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.progress_view)
    public View progressView;
    @BindView(R.id.load_more_btn)
    public TextViewAdria loadMoreBtn;

    public onClickLoadMoreListener listener;

    public static LoadMoreViewHolder instantiate(ViewGroup parent) {
        // Inflated against the parent for layout params but not attached; the RecyclerView adds
        // it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_layout, parent, false);
        return new LoadMoreViewHolder(view);
    }


    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        // Binding must come first; progressBar is null until then.
        ButterKnife.bind(this, itemView);

        // SRC_IN keeps the drawable's shape and alpha but replaces its colour with colorPrimary.
        progressBar.getIndeterminateDrawable().setColorFilter(itemView.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    public onClickLoadMoreListener getListener() {
        return listener;
    }

    public void setListener(onClickLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(AdriaItem<Boolean> booleanAdriaItem) {
        // Unboxing the payload throws if the item holds null.
        boolean isLoading = booleanAdriaItem.getObject();
        loadMoreBtn.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        // The listener field is read at click time, so setListener works before or after bind.
        loadMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClickLoadMore();
            }
        });

    }

    public interface onClickLoadMoreListener {
        void onClickLoadMore();
    }
}
