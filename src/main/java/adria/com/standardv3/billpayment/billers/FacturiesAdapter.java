/*
 * Shows one row per biller from a JSON array and lets the user reach that biller's services, held
 * in its "creances" array. A biller with exactly one creance sends the biller and that creance
 * straight to the listener when tapped. With zero or several, a tap toggles an action strip
 * instead, and a hidden layout behind the row holds one button per creance or a "no service"
 * message. currentOpenedPosition marks the one row drawn slid aside to reveal that hidden layout.
 * Tapping the hidden layout slides the row back and clears the mark.
 */
package adria.com.standardv3.billpayment.billers;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacturiesAdapter extends RecyclerView.Adapter<FacturiesAdapter.ViewHolder> {
    public static final int BILLER_VIEW = 0;
    public static final int CATEGORY_VIEW = 1;

    /**
     * Receives the biller object together with the creance the user chose, from either a direct
     * tap or a service button.
     */
    public OnCreancierClickListener creancierClickListener;

    public interface OnCreancierClickListener {
        void onClickServiceCreancier(JSONObject creancier, JSONObject creance);
    }

    /**
     * One biller object per row, with the adapter position used directly as the index.
     */
    public JSONArray items;

    public FacturiesAdapter(OnCreancierClickListener listener, JSONArray items) {
        this.creancierClickListener = listener;
        this.items = items;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextViewAdria nameCreancier;
        public ImageView imgCreancier, btnShowDetail;
        public LinearLayout hiddenView;
        public View mainView, linearAction;
        /**
         * Captured once from the layout so that bind and the tap toggle can restore it after it
         * has been replaced with gray.
         */
        private final Drawable mainBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            imgCreancier = itemView.findViewById(R.id.img_creancier);
            btnShowDetail = itemView.findViewById(R.id.btnShowDetail);
            nameCreancier = itemView.findViewById(R.id.txt_name_creancier);
            mainView = itemView.findViewById(R.id.item_main_layout);
            mainBackground = mainView.getBackground();
            hiddenView = itemView.findViewById(R.id.item_hidden_layout);
            linearAction = itemView.findViewById(R.id.linear_action);
        }

        public void bind(final JSONObject jsonObjectCreancier) {
            int adapterPosition = getAdapterPosition();
            nameCreancier.setText(jsonObjectCreancier.optString("nom"));
            // Fixed at 90 on every bind, so a recycled holder never keeps another rotation.
            btnShowDetail.setRotation(90);

            String urlBillerImg = Utils.createBillerImageUrl(itemView.getContext(), jsonObjectCreancier.optString("code"));
            Picasso.with(itemView.getContext())
                    .load(urlBillerImg)
                    .placeholder(R.drawable.ic_bill_fac)
                    .into(imgCreancier);

            JSONArray creances = jsonObjectCreancier.optJSONArray("creances");
            int nbrOfCreance = 0;
            // A missing "creances" array is treated the same as an empty one.
            if (creances != null) nbrOfCreance = creances.length();
            // Only the open row with zero or several creances is drawn shifted by its own width.
            // Example: currentOpenedPosition 2 with three creances is shifted, but with one
            // creance it is drawn at 0.
            if (currentOpenedPosition == adapterPosition && (nbrOfCreance > 1 || nbrOfCreance == 0)) {
                mainView.setTranslationX(mainView.getWidth());
            } else {
                mainView.setTranslationX(0);
            }
            // Holders are recycled, so the toggle state of a previous row is reset here.
            linearAction.setVisibility(View.GONE);
            mainView.setBackground(mainBackground);
            final JSONArray finalCreances = creances;
            final int finalNbrOfCreance = nbrOfCreance;
            mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // nombre des services = 1 on ouvre le formulaire directement
                    if (finalNbrOfCreance == 1) {
                        // Rebinding the row at currentOpenedPosition hides its action strip and
                        // restores its background before the service opens.
                        if (currentOpenedPosition != -1)
                            notifyItemChanged(currentOpenedPosition);
                        creancierClickListener.onClickServiceCreancier(jsonObjectCreancier, finalCreances.optJSONObject(0));
                    } else if (finalNbrOfCreance > 1 || finalNbrOfCreance == 0) {
                        // The background turns gray while the strip is visible and goes back to
                        // mainBackground when it hides.
                        linearAction.setVisibility(linearAction.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        mainView.setBackground(linearAction.getVisibility() == View.VISIBLE ? new ColorDrawable(Color.GRAY) : mainBackground);
                    }
                }
            });

            hiddenView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only on a shifted row. It animates back over 1000 ms and sets the mark
                    // to -1, so a later bind draws every row unshifted.
                    if (mainView.getTranslationX() != 0) {
                        mainView.animate()
                                .setDuration(1000)
                                .translationX(0);
                        currentOpenedPosition = -1;
                    }
                }
            });

            //Ajout des sous services
            hiddenView.removeAllViews();

            // hiddenView was emptied just before this, because a recycled holder still carries the
            // previous row's buttons. A weightSum equal to the count, with weight 1f per button,
            // gives three creances a third of the width each.
            if (nbrOfCreance > 1) {
                hiddenView.setWeightSum(nbrOfCreance);
                for (int i = 0; i < creances.length(); i++) {
                    final JSONObject jsonObjectCreance = creances.optJSONObject(i);
                    TextView textView = new TextViewAdria(itemView.getContext());
                    textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(10);
                    textView.setText(jsonObjectCreance.optString("nom"));
                    textView.setPadding(15, 15, 15, 15);

                    //***** set selector for textView by changing the color *******
                    int[][] states = new int[][]{
                            new int[]{android.R.attr.state_pressed},
                            new int[]{android.R.attr.state_focused},
                            new int[]{}
                    };

                    // Colors pair with the states by index. The empty state matches anything, so
                    // it must stay last as the default: pressed and focused use
                    // ah_cell_stroke_color, and every other state uses txtMainColor.
                    int[] colors = new int[]{
                            itemView.getResources().getColor(R.color.ah_cell_stroke_color),
                            itemView.getResources().getColor(R.color.ah_cell_stroke_color),
                            itemView.getResources().getColor(R.color.txtMainColor)
                    };
                    ColorStateList colorStateList = new ColorStateList(states, colors);
                    textView.setTextColor(colorStateList);
                    textView.setAutoLinkMask(1);
                    // Each button captures its own creance, so a tap reports that service rather
                    // than the first one.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            creancierClickListener.onClickServiceCreancier(jsonObjectCreancier, jsonObjectCreance);
                        }
                    });
                    hiddenView.addView(textView);
                }
            } else if (nbrOfCreance == 0) {
                // With no creances, the hidden layout shows only the aucun_service_creancier
                // message and offers nothing to tap.
                TextView textView = new TextView(itemView.getContext());
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                textView.setGravity(Gravity.CENTER);
                textView.setText(R.string.aucun_service_creancier);
                hiddenView.addView(textView);
            }
        }
    }

    public Context context;

    @Override
    public int getItemCount() {
        return items.length();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject item = items.optJSONObject(position);
        holder.bind(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View sampleView = inflater.inflate(R.layout.item_facturies, parent, false);
        // Holds the context of the most recent parent that created a holder.
        context = parent.getContext();
        return new ViewHolder(sampleView);
    }

    /**
     * -1 means no row is open. This class only reads this value or resets it to -1, and any
     * non-negative value is the position that bind draws shifted.
     */
    public int currentOpenedPosition = -1;
}
