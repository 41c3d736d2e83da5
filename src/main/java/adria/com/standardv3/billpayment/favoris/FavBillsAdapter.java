/*
 * Renders each favorite as a row with a name, a claim label and a logo. A tap opens the favorite,
 * and swiping the row left reveals a delete button. The fragment builds the adapter with the
 * parsed list and sets itself as listener; row taps, delete taps and the list becoming empty are
 * reported through OnClickFavorisListener. Swipe state is stored in each favorite's JSON under
 * is_swiped, so a recycled row is redrawn open or closed to match. remove drops a row by id after
 * a confirmed deletion.
 */
package adria.com.standardv3.billpayment.favoris;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.MenuPayFacFragment.TypePayment;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FavBillsAdapter extends RecyclerView.Adapter<FavBillsAdapter.ViewHolder> {

    public Activity activity;
    public List<JSONObject> favorisList;
    public OnClickFavorisListener listener;
    public TypePayment typePayment;
    /**
     * Animation length in milliseconds for opening or closing a row by hand; rebinding passes 0 to
     * jump.
     */
    public static long SWIPE_DURATION = 100;

    public FavBillsAdapter(Activity activity, List<JSONObject> favoris, TypePayment typePayment) {
        this.typePayment = typePayment;
        this.favorisList = favoris;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return favorisList.size();
    }

    /**
     * Finds the first row whose id text equals the given favorite's, so a different JSONObject
     * with the same id also matches; with no match nothing changes and no callback fires.
     */
    public void remove(JSONObject favoris) {
        int posFavoris = -1;
        JSONObject jsonObject;
        for (int index = 0; index < favorisList.size(); index++) {
            jsonObject = favorisList.get(index);
            if (favoris.optString("id").equals(jsonObject.optString("id"))) {
                posFavoris = index;
                break;
            }
        }

        if (posFavoris != -1) {
            favorisList.remove(posFavoris);
            notifyItemRemoved(posFavoris);

            // onFavEmpty fires only when this removal empties the list.
            if (getItemCount() == 0) {
                if (listener != null) {
                    listener.onFavEmpty();
                }
            }
        }
    }

    public void setListener(OnClickFavorisListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject jsonObject = favorisList.get(position);
        holder.bind(jsonObject);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fav_bill, parent, false);
        return new ViewHolder(itemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgFavoris;
        public TextViewAdria nameFav;
        public TextViewAdria nameCreance;
        public ImageView btnDelete;
        public ViewGroup fgView;
        public ViewGroup bgView;

        /**
         * Start and current touch points of the gesture in progress; they live on the holder and
         * are overwritten by each new gesture.
         */
        public float x1;
        public float y1;
        public float x2;
        public float y2;
        public float dx;
        public float dy;

        /**
         * Distance the foreground slides left to uncover the delete button: 70 dp converted to
         * pixels for this screen.
         */
        public float nbrOfPixel = Utils.dpToPixel(activity, 70);
        /**
         * The touch listener's return value; it carries over from the last event handled.
         */
        public boolean touchConsumed = false;

        /**
         * Tolerance in pixels when checking that a row sits at its open position.
         */
        public int precision = 10;


        public ViewHolder(View view) {
            super(view);

            imgFavoris = view.findViewById(R.id.img_creancier);
            nameFav = view.findViewById(R.id.txt_nom_fav);
            nameCreance = view.findViewById(R.id.txt_nom_creance);
            btnDelete = view.findViewById(R.id.btn_action_delete);
            fgView = view.findViewById(R.id.forground_view);
            bgView = view.findViewById(R.id.background_view);

        }

        public void bind(JSONObject jsonObjectFavoris) {
            nameFav.setText(jsonObjectFavoris.optString("libelleFavoris"));
            // For bills, the unpaid count from nbrFacture is appended to the label and the result
            // is parsed as HTML; for other types the label is shown plain.
            String libeleCrance = jsonObjectFavoris.optString("libelleCreance");

            if (typePayment == TypePayment.FACTURE) {
                int nbrFacture = jsonObjectFavoris.optInt("nbrFacture");
                String strNbrFacture = String.format(Locale.getDefault(), " -- %d factures impayées", nbrFacture);
                Spanned libelleComplet = Html.fromHtml(libeleCrance + strNbrFacture);
                nameCreance.setText(libelleComplet);
            } else {
                nameCreance.setText(libeleCrance);
            }
            // Logo path is appended to a fixed host; a missing path requests nothing and clears
            // the logo a recycled row held.
            String urlImgCreancier = "https://www.fatourati.ma" + jsonObjectFavoris.optString("logoPath");
            if (urlImgCreancier != null) {
                Picasso.with(itemView.getContext()).load(jsonObjectFavoris.optString("logoPath").isEmpty() ? null : urlImgCreancier).into(imgFavoris);
            }


            // Listeners are set again on every bind and capture this row's JSON object, so a
            // recycled holder reports the favorite it now shows; getAdapterPosition supplies the
            // current position.
            fgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClickFavoris(getAdapterPosition(), jsonObjectFavoris);
                    }
                }
            });

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClickDeleteItem(getAdapterPosition(), jsonObjectFavoris);
                    }
                }
            });

            // Restores the stored swipe state with no animation, since the holder may last have
            // been open for another favorite.
            if (jsonObjectFavoris.optBoolean("is_swiped")) {
                animateXView(fgView, -nbrOfPixel, 0);
            } else {
                animateXView(fgView, 0, 0);
            }

            fgView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View view, MotionEvent event) {

                    switch (event.getAction()) {
                        // Highlights the row and records where the gesture starts.
                        case MotionEvent.ACTION_DOWN:
                            view.setBackgroundColor(itemView.getResources().getColor(R.color.color_selectd_burgger));
                            x1 = event.getX();
                            y1 = event.getY();
                            break;

                        case MotionEvent.ACTION_MOVE:
                            x2 = event.getX();
                            y2 = event.getY();

                            dx = x2 - x1;
                            dy = y2 - y1;

                            // A move counts as a swipe only when it is more horizontal than
                            // vertical. Leftward, it opens the row only if the row is fully closed
                            // at x 0. Rightward, it closes the row only if the row sits within
                            // precision of the open spot; with nbrOfPixel at 140, that is any x
                            // between -150 and -130. In both cases the JSON flag is updated so
                            // rebinding keeps the state.
                            if (Math.abs(dx) > Math.abs(dy)) {
                                // Right to left
                                if (dx < 0) {
                                    if (view.getX() == 0) {
                                        touchConsumed = true;
                                        animateXView(view, -nbrOfPixel, SWIPE_DURATION);
                                        setSwiped(jsonObjectFavoris, true);
                                    }
                                } else {
                                    if (view.getX() > -nbrOfPixel - precision && view.getX() < -nbrOfPixel + precision) {
                                        touchConsumed = true;
                                        animateXView(view, 0, SWIPE_DURATION);
                                        setSwiped(jsonObjectFavoris, false);
                                    }

                                }
                            }
                            break;

                        // On release, movement over 10 pixels on either axis returns true so the
                        // view's own handling does not get the gesture; smaller movement returns
                        // false and leaves the event to the view.
                        case MotionEvent.ACTION_UP:
                            view.setBackgroundColor(Color.WHITE);
                            x2 = event.getX();
                            y2 = event.getY();

                            dx = x2 - x1;
                            dy = y2 - y1;

                            int precision = 10;
                            if (Math.abs(dx) > precision || Math.abs(dy) > precision) {
                                touchConsumed = true;
                            } else {
                                touchConsumed = false;
                            }
                            break;

                        // Other actions, such as cancel, clear the highlight and pass the event on
                        // to the view.
                        default:
                            view.setBackgroundColor(Color.WHITE);
                            return false;
                    }

                    return touchConsumed;
                }
            });

        }
    }

    /**
     * Moves the view's x position to fin over duree milliseconds; a duree of 0 moves it at once.
     */
    private void animateXView(View view, float fin, long duree) {
        view.animate()
                .x(fin)
                .setDuration(duree)
                .start();
    }

    /**
     * Writes the swipe state into the favorite's JSON object, which the list shares, so the state
     * survives row recycling.
     */
    private void setSwiped(JSONObject jsonObjectFavoris, boolean isSwiped) {
        try {
            jsonObjectFavoris.put("is_swiped", isSwiped);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the fragment: a tap opens the favorite's detail, delete asks for
     * confirmation, and onFavEmpty follows the last removal.
     */
    public interface OnClickFavorisListener {
        void onClickFavoris(int position, JSONObject jsonObjectFavoris);

        void onClickDeleteItem(int position, JSONObject jsonObjectFavoris);

        void onFavEmpty();
    }
}
