/*
 * Recycler adapter over a list of AdriaItem objects that picks a layout from each item's own type.
 * Type NORMAL_VIEW produces a task row that shows the creation time and description. Every other
 * type produces a load-more footer wired to the listener given to the constructor. Row clicks are
 * passed to an optional OnClickTaskListener together with the row's position.
 */
package adria.com.standardv3.tasks.list;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.HeterogeneousAdapter;
import adria.com.standardv3.common.adapters.LoadMoreViewHolder;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.Task;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class TasksAdapter extends HeterogeneousAdapter {
    /**
     * These values must match what AdriaItem.getType returns for task rows and footer rows.
     */
    public static final int NORMAL_VIEW = 0;
    public static final int FOOTER_VIEW = 1;

    public LoadMoreViewHolder.onClickLoadMoreListener loadMoreListener;
    public OnClickTaskListener listener;

    public TasksAdapter(List<AdriaItem> tasks, LoadMoreViewHolder.onClickLoadMoreListener
            loadMoreListener) {
        super(tasks);
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is read from the item itself, so the list alone decides where footers
        // appear.
        return items.get(position).getType();
    }

    public OnClickTaskListener getListener() {
        return listener;
    }

    public void setListener(OnClickTaskListener listener) {
        this.listener = listener;
    }

    @Override
    public AdriaBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than NORMAL_VIEW, not only FOOTER_VIEW, falls through to the footer
        // branch.
        if (viewType == NORMAL_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent,
                    false);
            return new ViewHolder(view);
        } else {
            LoadMoreViewHolder loadMoreViewHolder = LoadMoreViewHolder.instantiate(parent);
            loadMoreViewHolder.setListener(loadMoreListener);
            return loadMoreViewHolder;
        }
    }

    /**
     * Declared as an inner class, not a static one, so bind can read the adapter's listener field.
     */
    class ViewHolder extends AdriaBaseViewHolder<AdriaItem<Task>> {

        @BindView(R.id.date)
        public TextViewAdria txtDate;

        @BindView(R.id.libelle)
        public TextViewAdria txtLibelle;

        @BindView(R.id.card_view)
        public CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(AdriaItem<Task> item) {
            final Task task = item.getObject();
            txtDate.setText(task.getCreateTime());
            txtLibelle.setText(task.getTaskDescription());
            // The click listener is set again on each bind, so a recycled card reports the task it
            // currently shows; the listener is read at click time, so setListener still works
            // after binding, and with no listener a click does nothing.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onClickTask(task, getPosition());
                }
            });
        }
    }

    public interface OnClickTaskListener {
        void onClickTask(Task task, int position);
    }
}
