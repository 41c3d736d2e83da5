/*
 * Shows billers and biller categories in one RecyclerView list, choosing each row's layout from
 * its AdriaItem's type. Category rows are highlighted when their code matches showCategory and
 * report clicks by code. Biller rows show a name, a logo and their creances, and choosing a
 * creance reaches onBillerClickListener with the biller and that creance. The fields
 * currentOpenedPosition and showCategory are shared by every holder and read during bind, so
 * changing them affects rows only when those rows are bound again.
 */
package adria.com.standardv3.billpayment.billers;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.HeterogeneousAdapter;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.BillerCategory;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * The purpose of this class is to display a list of {@link JSONObject} biller into a {@link RecyclerView}
 */
public class BillersAdapter extends HeterogeneousAdapter {

    /**
     * Type codes matched against AdriaItem.getType; any value other than BILLER_VIEW is drawn as a
     * category row.
     */
    public static final int BILLER_VIEW = 0;
    public static final int CATEGORY_VIEW = 1;

    /**
     * Position of the row whose main view is slid aside, or -1 when there is none; the holders'
     * click handlers read and reset it.
     */
    public int currentOpenedPosition = -1;
    public OnBillerClickListener onBillerClickListener;
    public OnBillerCategorieClickListener onBillerCategorieClickListener;
    /**
     * Code of the category whose billers show their detail block; an empty string means no
     * category is expanded.
     */
    public String showCategory;
    public ViewGroup parentView;
    public LinearLayout item_main_layout;

    public BillersAdapter(List<AdriaItem> items, OnBillerClickListener onBillerClickListener,
                          OnBillerCategorieClickListener onBillerCategorieClickListener, String categ) {
        super(items);
        this.onBillerClickListener = onBillerClickListener;
        this.onBillerCategorieClickListener = onBillerCategorieClickListener;
        this.showCategory = categ;
    }

    @Override
    public int getItemViewType(int position) {
        // The item list handed to the constructor decides the view type, so items must carry 0 for
        // billers and another value for categories.
        return getItems().get(position).getType();
    }

    @NonNull
    @Override
    public AdriaBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Biller rows get item_biller; every other type, not only CATEGORY_VIEW, falls to the
        // category layout.
        if (viewType == BILLER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_biller, parent, false);
            return new BillerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_biller_category, parent, false);
            return new CategoryViewHolder(view);
        }
    }

    public interface OnBillerClickListener {
        void onClickBiller(JSONObject biller, JSONObject creance);
    }

    public interface OnBillerCategorieClickListener {
        void onClickBillerCategorie(String code);
    }

    public void showDetails() {

    }

    /**
     * The purpose of this class is to represent how to display a {@link JSONObject} item into a {@link RecyclerView}
     * The parent class {@link AdriaBaseViewHolder} accepts an {@link AdriaItem<JSONObject>}
     */
    class BillerViewHolder extends AdriaBaseViewHolder<AdriaItem<JSONObject>> {

        @BindView(R.id.img_creancier)
        public ImageView imgCreancier;
        @BindView(R.id.imgArrow)
        public ImageView imgArrow;
        @BindView(R.id.txt_name_creancier)
        public TextViewAdria txtBillerName;
        @BindView(R.id.item_main_layout)
        public View mainView;
        @BindView(R.id.linear_action)
        public View linearAction;
        @BindView(R.id.item_hidden_layout)
        public LinearLayout hiddenView;
        @BindView(R.id.detailCategory)
        public LinearLayout detailCategory;

        public BillerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores this holder's main layout in the adapter field, which therefore keeps only
            // the layout of the most recently created biller holder.
            item_main_layout = itemView.findViewById(R.id.item_main_layout);
        }

        /***
         * @param item The object to show
         */

        @SuppressLint("ResourceAsColor")
        @Override
        public void bind(AdriaItem<JSONObject> item) {
            // Position within the adapter, compared below with currentOpenedPosition to decide
            // whether the main view starts slid aside.
            int currentPosition = getAdapterPosition();
            final JSONObject jsonObjectCreancier = item.getObject();
            // The detail block shows only for billers in the expanded category. With showCategory
            // "X", a biller whose categorie is "X" shows it. With showCategory empty, a biller
            // lacking categorie also matches the empty string yet stays hidden.
            if (item.getObject().optString("categorie").equals(showCategory)) {
                if (showCategory.equals("")) {
                    detailCategory.setVisibility(View.GONE);
                } else {
                    detailCategory.setVisibility(View.VISIBLE);
                }

            } else {
                detailCategory.setVisibility(View.GONE);
            }

            txtBillerName.setText(item.getObject().optString("nom"));

            // optString yields an empty string when logoPath is missing; then nothing is requested
            // and the logo a recycled row held is cleared.
            String logoUrl = "https://www.fatourati.ma" + jsonObjectCreancier.optString("logoPath");
            if (logoUrl != null) {
                Picasso.with(itemView.getContext()).load(jsonObjectCreancier.optString("logoPath").isEmpty() ? null : logoUrl).into(imgCreancier);
            }


            // Holders are recycled, so the arrow is reset to its closed angle of 90 degrees on
            // every bind instead of keeping a previous row's 270.
            imgArrow.setRotation(90);

            final JSONArray creances = jsonObjectCreancier.optJSONArray("creances");
            // A biller without a creances array counts as having zero creances, which decides the
            // click behaviour and the hidden row contents below.
            final int nbrOfCreance = creances != null ? creances.length() : 0;

            // The main view is pushed right by its own width, revealing hiddenView, only at the
            // opened position and only when the creance count is not exactly one.
            if (currentOpenedPosition == currentPosition && (nbrOfCreance > 1 || nbrOfCreance == 0)) {
                mainView.setTranslationX(mainView.getWidth());
            } else {
                mainView.setTranslationX(0);
            }

            // The action row always starts hidden after binding; a click on the main view toggles
            // it.
            linearAction.setVisibility(View.GONE);

            mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nbrOfCreance == 1) {
                        if (currentOpenedPosition != -1) {
                            notifyItemChanged(currentOpenedPosition);
                        }
                        // With exactly one creance, the click goes straight to the listener with
                        // that creance, after asking the previously opened row, if any, to rebind.
                        onBillerClickListener.onClickBiller(jsonObjectCreancier, creances.optJSONObject(0));
                    } else if (nbrOfCreance > 0 || nbrOfCreance == 0) {
                        // toggle the actions row and turn the arrow accordingly
                        linearAction.setVisibility(linearAction.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        imgArrow.setRotation(linearAction.getVisibility() == View.VISIBLE ? 270 : 90);
                    }
                }
            });

            hiddenView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a slid main view animates back, over 1000 ms, and the opened position
                    // is cleared so no row is treated as open on the next bind.
                    if (mainView.getTranslationX() != 0) {
                        mainView.animate().setDuration(1000).translationX(0);
                        currentOpenedPosition = -1;
                    }
                }
            });

            // Recycled holders still hold the creance labels of their previous biller, so those
            // labels are removed before the new ones are added.
            hiddenView.removeAllViews();

            if (nbrOfCreance > 0) {
                // The weight sum equals the creance count and each label gets weight 1, so with
                // three creances each label takes a third of the row width.
                hiddenView.setWeightSum(nbrOfCreance);

                for (int i = 0; i < creances.length(); i++) {
                    final JSONObject jsonObjectCreance = creances.optJSONObject(i);
                    final TextViewAdria textView = (TextViewAdria) TextView.inflate(itemView.getContext(), R.layout.text, parentView);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(10f);
                    textView.setText(jsonObjectCreance.optString("nom"));
                    textView.setPadding(15, 15, 15, 15);

                    textView.setTextColor(R.color.colorBlack);

                    int[][] states = new int[][]{
                            new int[]{android.R.attr.state_pressed},
                            new int[]{android.R.attr.state_focused},
                            new int[]{}
                    };

                    // ColorStateList uses the first state set that matches, so pressed and focused
                    // get the stroke colour, and the empty set placed last catches every other
                    // state with txtMainColor.
                    int[] colors = new int[]{
                            itemView.getResources().getColor(R.color.ah_cell_stroke_color),
                            itemView.getResources().getColor(R.color.ah_cell_stroke_color),
                            itemView.getResources().getColor(R.color.txtMainColor)
                    };
                    textView.setTextColor(new ColorStateList(states, colors));
                    textView.setAutoLinkMask(Linkify.WEB_URLS);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each label captures its own creance, so the listener receives the
                            // biller together with the creance that was tapped.
                            onBillerClickListener.onClickBiller(jsonObjectCreancier, jsonObjectCreance);

                        }
                    });

                    hiddenView.addView(textView);
                }
            } else if (nbrOfCreance == 0) {
                // With no creances, a single centred placeholder message fills the hidden row
                // instead.
                TextView textView = new TextView(itemView.getContext());
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                textView.setGravity(Gravity.CENTER);
                textView.setText(R.string.aucun_service_creancier);
                hiddenView.addView(textView);
            }
        }
    }

    class CategoryViewHolder extends AdriaBaseViewHolder<AdriaItem<BillerCategory>> {

        @SuppressLint("ResourceAsColor")
        @Override
        public void bind(final AdriaItem<BillerCategory> item) {

            txtCategory.setText(item.getObject().getLabel());

            viewDetailCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the category code; the listener decides whether that category opens
                    // or closes.
                    onBillerCategorieClickListener.onClickBillerCategorie(item.getObject().getCode());
                }
            });

            // A category row is highlighted only when its code equals a non-empty showCategory:
            // the arrow turns to 270, with the separation background, black text and black tint.
            // Every other row, including a match on an empty code, gets the 90-degree arrow, the
            // blackColor background and white text and tint. Both branches set all four
            // properties, so a recycled row keeps no leftover style.
            if (item.getObject().getCode().equals(showCategory)) {
                if (showCategory.equals("")) {
                    imgArrowCategory.setRotation(90);
                    viewDetailCategory.setBackgroundResource(R.color.blackColor);
                    txtCategory.setTextColor(Color.rgb(255, 255, 255));
                    imgArrowCategory.setBackgroundTintList(ColorStateList.valueOf(Color.rgb(255, 255, 255)));

                } else {
                    imgArrowCategory.setRotation(270);
                    viewDetailCategory.setBackgroundResource(R.color.colorSeparation);
                    txtCategory.setTextColor(Color.rgb(0, 0, 0));
                    imgArrowCategory.setBackgroundTintList(ColorStateList.valueOf(Color.rgb(0, 0, 0)));
                }

            } else {
                imgArrowCategory.setRotation(90);
                viewDetailCategory.setBackgroundResource(R.color.blackColor);
                txtCategory.setTextColor(Color.rgb(255, 255, 255));
                imgArrowCategory.setBackgroundTintList(ColorStateList.valueOf(Color.rgb(255, 255, 255)));
            }

        }

        @BindView(R.id.txtCategory)
        public TextViewAdria txtCategory;
        @BindView(R.id.viewDetailCategory)
        public LinearLayout viewDetailCategory;
        @BindView(R.id.imgArrowCategory)
        public ImageView imgArrowCategory;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
