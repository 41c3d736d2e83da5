/*
 * Single-choice list for a dialog. Each row shows a DialogListItem's value with a radio button and
 * a check image. The adapter tracks the chosen row in selectedItemPosition, starting from
 * whichever item is already checked, and keeps the items' checked flags in step with it. A tap
 * unchecks the old item, checks the tapped one and redraws the whole list. Checked rows get the
 * selected background, the check image and white text; the others get the plain background and
 * main text colour. Callers read the choice back through getSelectedItemPosition or from the
 * items' flags.
 */
package adria.com.standardv3.common.adapters;

import adria.com.standardv3.R;
import adria.com.standardv3.common.enums.PopupType;
import adria.com.standardv3.common.interfaces.DialogListListener;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.DialogListItem;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.List;

public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ViewHolder> {

    /**
     * -1 means nothing selected; otherwise it is an index into items.
     */
    public int selectedItemPosition = -1;
    public List<DialogListItem> items;
    public DialogListListener dialogListListener;
    public PopupType popupType;
    
    public DialogListAdapter(List<DialogListItem> dialogListItems, DialogListListener dialogListener, PopupType popupType) {
        this.items = dialogListItems;
        this.dialogListListener = dialogListener;
        this.popupType = popupType;

        // If several items start checked, the last one found wins. For example, with items 1 and 3
        // checked, the position becomes 3 (index taken by indexOf). Item 1 stays checked until it
        // is tapped or redrawn from its flag.
        for (DialogListItem dialogListItem : dialogListItems) {
            if(dialogListItem.isChecked())
                selectedItemPosition = dialogListItems.indexOf(dialogListItem);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.radioButton.setChecked(items.get(position).isChecked());
        holder.title.setText(items.get(position).getValue());

        if(items.get(position).isChecked()) {
            holder.check_image.setVisibility(View.VISIBLE);
            holder.relativeLine.setBackgroundResource(R.drawable.oppo_selected_item_bg);
            holder.title.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.whiteColor));
        }
        else {
            holder.check_image.setVisibility(View.GONE);
            holder.relativeLine.setBackgroundResource(R.drawable.oppo_item_bg);
            holder.title.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.txtMainColor));
        }

        holder.relativeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no previous selection there is nothing to uncheck.
                if(selectedItemPosition != - 1)
                    items.get(selectedItemPosition).setChecked(false);
                // Example: selected 2, tap row 5. Item 2 is unchecked, item 5 checked, and
                // selectedItemPosition becomes 5.
                selectedItemPosition = position;
                items.get(position).setChecked(true);

                // A full refresh, because both the old and the new row must redraw.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.partenaire_list_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextViewAdria title;
        public RadioButton radioButton;
        public LinearLayout relativeLine;
        public ImageView check_image;

        /**
         * Views are looked up once per holder and reused on every rebind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_title);
            radioButton = itemView.findViewById(R.id.button_radio);
            relativeLine = itemView.findViewById(R.id.relative_line);
            check_image = itemView.findViewById(R.id.check_image);
        }
    }

}
