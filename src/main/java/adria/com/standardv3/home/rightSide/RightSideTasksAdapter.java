/*
 * Lists tasks in a RecyclerView, one row per item, each showing the task's create time and
 * description. Every position gets the same holder type, whatever viewType is passed in.
 */
package adria.com.standardv3.home.rightSide;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.HeterogeneousAdapter;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.Task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class RightSideTasksAdapter extends HeterogeneousAdapter {
    public RightSideTasksAdapter(List<AdriaItem> items) {
        super(items);
    }

    @Override
    public AdriaBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_side_task, parent, false));
    }

    static class ViewHolder extends AdriaBaseViewHolder<AdriaItem<Task>> {

        @BindView(R.id.libelle)
        public TextViewAdria libelle;
        @BindView(R.id.date)
        public TextViewAdria date;

        /**
         * Binding here fills libelle and date once per holder; bind then only sets their text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(AdriaItem<Task> relatedItem) {
            // Items must wrap Task objects. The create time is shown exactly as received, with no
            // date parsing.
            Task task = relatedItem.getObject();
            date.setText(task.getCreateTime());
            libelle.setText(task.getTaskDescription());
        }
    }
}
