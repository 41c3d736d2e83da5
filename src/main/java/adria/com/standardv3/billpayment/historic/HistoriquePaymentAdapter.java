/*
 * Renders history entries as rows, plus an optional trailing "load more" footer, all held in one
 * list of JSONObject. The object itself decides the view type: an entry with fields is a row, and
 * an empty object is the footer. The adapter does no fetching. Its owner changes the list and then
 * notifies, and clicks go back through OnClickHistoriqueItemListener.
 */
package adria.com.standardv3.billpayment.historic;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

public class HistoriquePaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is used directly, so whatever is added through getItems or the original
     * reference is what gets shown.
     */
    public List<JSONObject> items ;
    public OnClickHistoriqueItemListener listener;

    public static final  int NORMAL_VIEW = 0;
    public static final  int FOOTER_VIEW = 1;

    public HistoriquePaymentAdapter(@NonNull List<JSONObject> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    // an empty JSON object marks the "load more" footer
    @Override
    public int getItemViewType(final int position) {
        // length() counts keys, so an entry that arrives with no fields would also render as a
        // footer.
        return items.get(position).length() != 0 ? NORMAL_VIEW : FOOTER_VIEW;
    }

    public List<JSONObject> getItems() {
        return items;
    }

    public void setListener(final OnClickHistoriqueItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast depends on onCreateViewHolder making the same type decision for this position.
        if (getItemViewType(position) == NORMAL_VIEW)
        ((ViewHolder)holder).bind(items.get(position));
        else
            ((LoadMoreViewHolder)holder).bind();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        if (viewType == NORMAL_VIEW) {
            final View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historique_payment, parent,false);
            return new ViewHolder(view);
        } else {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_layout, parent,false);
            return new LoadMoreViewHolder(view);
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        public TextViewAdria txtBillerName;
        public TextViewAdria txtBillerService;
        public TextViewAdria txtStatus;
        public TextViewAdria txtAmount;
        public TextViewAdria txtDate;
        public ImageView imgBiller;
        public ImageView imgStatusPayment;

        public ViewHolder(View itemView) {
            super(itemView);
            imgBiller = itemView.findViewById(R.id.imgBiller);
            imgStatusPayment = itemView.findViewById(R.id.imgStatusPayment);
            txtBillerName = itemView.findViewById(R.id.txtBillerName);
            txtBillerService = itemView.findViewById(R.id.txtBillerService);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtDate = itemView.findViewById(R.id.txtDate);
        }

        public void bind(final JSONObject object) {
            txtBillerName.setText(object.optString("libelleCreancier"));
            txtBillerService.setText(object.optString("libelleCreance"));
            txtStatus.setText(object.optString("statut"));
            // optDouble returns NaN when the key is missing or not numeric, and the value is
            // narrowed to float before formatting.
            txtAmount.setText(Utils.formatPrice((float) object.optDouble("montantTotalTTC")));
            txtDate.setText(object.optString("dateEnvoiDemande"));
            String paymentStatusCode = object.optString("statutCode");


            // "Signe" and "Traite" match in any letter case and show the done icon. Every other
            // code, "rejete" included, shows the in-progress icon.
            if(paymentStatusCode.equalsIgnoreCase("Signe") || paymentStatusCode.equalsIgnoreCase("Traite") )
                imgStatusPayment.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_bill_payment_done));
            else if (paymentStatusCode.equals("rejete"))
                imgStatusPayment.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_bill_sign_in_progress));
            else
                imgStatusPayment.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_bill_sign_in_progress));


            // The entry's logo path is appended to a fixed host, and Picasso loads the image into
            // the row asynchronously.
            String pathLogo = object.optString("pathLogo");
            String imageUrl = "https://www.fatourati.ma"+pathLogo;
            // Without a logo path nothing is requested, and the logo a recycled row held is cleared.
            Picasso.with(itemView.getContext()).load(TextUtils.isEmpty(pathLogo) ? null : imageUrl).into(imgBiller);

            // A new listener on every bind captures this row's object, so a recycled holder
            // reports the entry it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (listener != null)
                    listener.onClickHistoricItem(object);
                }
            });


        }
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public TextViewAdria btnLoadMore;
        public View progressView;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            btnLoadMore = itemView.findViewById(R.id.load_more_btn);
            progressView = itemView.findViewById(R.id.progress_view);
        }

        public void bind() {
            // These visibilities are reset on every bind, because a recycled footer may still show
            // the progress from an earlier click.
            progressView.setVisibility(View.GONE);
            btnLoadMore.setVisibility(View.VISIBLE);
            btnLoadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (listener != null) {
                        // Showing the progress and hiding the button stops further taps while a
                        // request is pending. The fragment removes this footer when the next page
                        // arrives.
                        progressView.setVisibility(View.VISIBLE);
                        listener.onClickLoadMore();
                        btnLoadMore.setVisibility(View.GONE);
                    }
                }
            });


        }
    }

    /**
     * Implemented by the screen that owns the list, for a tapped row or a tapped footer button.
     */
    public interface OnClickHistoriqueItemListener {
        void onClickHistoricItem(JSONObject object);
        void onClickLoadMore();
    }
}
