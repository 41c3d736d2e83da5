/*
 * Displays a payment card and the actions available for it. The view inflates its card layout into
 * itself and binds the children with ButterKnife. Two styled XML attributes decide which arrow
 * indicator shows and whether the accounts section is hidden. bind(Card) fills the text views and
 * formats the card number and expiry text. setCurrentItem must receive a DashCardItem before the
 * action handlers can act. Each handler shows a toast when no item is set. Otherwise, in tablet
 * landscape mode it adds a fragment to MainActivity, and in other modes it starts an activity with
 * the card in the "CARD" extra.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.dashboard.accounts.DashAccountItem;
import adria.com.standardv3.dashboard.accounts.DashCardItem;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Card;
import adria.com.standardv3.moneytransfert.save.MoneyTransferActivity;
import adria.com.standardv3.moneytransfert.save.MoneyTransferFragment;
import adria.com.standardv3.mvt.cards.CardMvtActivity;
import adria.com.standardv3.mvt.cards.CardMvtFragment;
import adria.com.standardv3.opposition.card.save.CardOppositionActivity;
import adria.com.standardv3.opposition.card.save.CardOppositionFragment;
import adria.com.standardv3.recharges.save.CardRechargeActivity;
import adria.com.standardv3.recharges.save.CardRechargeFragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AdriaCardView extends RelativeLayout {

    @BindView(R.id.txt_card_name)
    public TextViewAdria txtCardName;
    @BindView(R.id.txt_expiration_date_v1)
    public TextViewAdria txtExpirationDateV1;
    @BindView(R.id.txt_card_name_v1)
    public TextViewAdria txtCardNameV1;
    @BindView(R.id.txt_card_number_v1)
    public TextViewAdria txtCardNumberV1;
    @BindView(R.id.txt_card_number)
    public TextViewAdria txtCardNumber;
    @BindView(R.id.txt_expiration_date)
    public TextViewAdria txtExpirationDate;
    @BindView(R.id.txt_adria_account)
    public TextViewAdria txtAdriaAccount;
    @BindView(R.id.txt_adria_type)
    public TextViewAdria txtAdriaType;
    @BindView(R.id.txt_adria_solde)
    public TextViewAdria txtSolde;
    @BindView(R.id.img_carte)
    public ImageView imgCarte;
    @BindView(R.id.indicator_up)
    public ImageView indicatorUp;
    @BindView(R.id.indicator_down)
    public ImageView indicatorDown;
    @BindView(R.id.relative_card)
    public RelativeLayout relativeCards;
    @BindView(R.id.linear_accounts)
    public LinearLayout linearAccounts;

    /**
     * Set through setCurrentItem. The action handlers cast it to DashCardItem, so any other
     * DashAccountItem stored here makes a click throw ClassCastException.
     */
    public DashAccountItem currentItem;
    /**
     * A value of 1 hides both arrows, 2 shows only the up arrow, and any other value read from XML
     * shows only the down arrow.
     */
    public int arrow;
    public boolean showJustCard;

    public AdriaCardView(Context context) {
        // No attributes are passed, so init applies no arrow or detail settings. The arrow field
        // stays 0 and the inflated layout keeps its own visibility.
        super(context);
        init(null);
    }

    public AdriaCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AdriaCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The layout must be inflated before ButterKnife.bind, because binding looks up the
        // children just added to this view.
        inflate(getContext(), R.layout.card_view, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            // The positional indexes 0 and 1 must follow the attribute order in the AdriaCardView
            // styleable. Index 1 is read as showJustCard (default false) and index 0 as arrow
            // (default 1).
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AdriaCardView, 0, 0);
            try {
                showJustCard = attributes.getBoolean(1, false);
                arrow = attributes.getInt(0, 1);
                if (showJustCard)
                    showCardDetail();
                // For example, arrow 3 skips both tests and reaches the else branch, showing only
                // the down arrow.
                if (arrow == 1) {
                    hideArrow();
                } else if (arrow == 2) {
                    showArrowUp();
                    hideArrowDown();
                } else {
                    showArrowDown();
                    hideArrowUp();
                }
            } finally {
                // The array is recycled in finally, so it is released even if a getter or a
                // visibility call throws.
                attributes.recycle();
            }
        }
    }

    private void showNoDataMessage() {
        Toast.makeText(getContext(), R.string.message_no_data_yet, Toast.LENGTH_SHORT).show();
    }

    public void bind(Card card) {
        // Both sets of text views, the V1 variants and the plain ones, get the same holder name,
        // number and expiry. The number and expiry must be non-null and long enough for the
        // formatters.
        txtCardNameV1.setText(card.getNomDetenteur());
        txtExpirationDateV1.setText(formatDate(card.getDateValidite()));
        txtCardNumberV1.setText(formatNumberCard(card.getNumero()));
        txtCardName.setText(card.getNomDetenteur());
        txtCardNumber.setText(formatNumberCard(card.getNumero()));
        txtExpirationDate.setText(formatDate(card.getDateValidite()));
        txtAdriaAccount.setText(Utils.checkNotNull(card.getNumeroCompte()));
        txtAdriaType.setText(Utils.checkNotNull(card.getTypeCarte()));
    }

    public String formatDate(String d) {
        // Takes the characters at indexes 3 and 4, then the last two characters. A string shaped
        // like XX/MM/YYYY becomes MM/YY. Strings shorter than five characters throw
        // StringIndexOutOfBoundsException.
        return d.substring(3, 5) + "/" + d.substring(d.length() - 2, d.length());
    }

    public String formatNumberCard(String c) {
        // Splits the string after 4, 8 and 12 characters and keeps the rest as the last group. For
        // example, "1234567812345678" becomes "1234 5678 1234 5678". Fewer than 12 characters
        // throws StringIndexOutOfBoundsException.
        return c.substring(0, 4) + " " + c.substring(4, 8) + " " + c.substring(8, 12) + " " + c.substring(12, c.length());
    }

    public void hideArrow() {
        indicatorUp.setVisibility(View.GONE);
        indicatorDown.setVisibility(View.GONE);
    }

    public void hideArrowDown() {
        indicatorDown.setVisibility(View.GONE);
    }

    public void hideArrowUp() {
        indicatorUp.setVisibility(View.GONE);
    }

    public void setCurrentItem(DashAccountItem currentItem) {
        this.currentItem = currentItem;
    }

    public void showAccountDetail() {
        // Shows the accounts section in place of the card section. showCardDetail only hides the
        // accounts and leaves the card section as it is.
        relativeCards.setVisibility(View.GONE);
        linearAccounts.setVisibility(View.VISIBLE);
    }

    public void showArrowDown() {
        indicatorDown.setVisibility(View.VISIBLE);
    }

    public void showArrowUp() {
        indicatorUp.setVisibility(View.VISIBLE);
    }

    public void showCardDetail() {
        linearAccounts.setVisibility(View.GONE);
    }

    @OnClick(R.id.linear_card_mouvements)
    public void showCardMouvements() {
        if (currentItem == null) {
            showNoDataMessage();
        } else if (Utils.isTabletLandMode(getContext())) {
            // In tablet landscape mode the context is cast to MainActivity, so the view must be
            // hosted directly by that activity. The fragment is placed in the main_content
            // container.
            Utils.addFragment((MainActivity) getContext(), CardMvtFragment.newInstance(((DashCardItem) currentItem).getCard()), R.id.main_content, true);
        } else {
            Intent intent = new Intent(getContext(), CardMvtActivity.class);
            intent.putExtra("CARD", ((DashCardItem) currentItem).getCard());
            getContext().startActivity(intent);
        }
    }

    @OnClick(R.id.linear_card_activation)
    public void showCardActivation() {
    }

    @OnClick(R.id.linear_card_mouvements)
    public void showCardPlafonds() {
    }

    @OnClick(R.id.linear_card_recharge)
    public void showCardRecharge() {
        if (currentItem == null) {
            showNoDataMessage();
        } else if (Utils.isTabletLandMode(getContext())) {
            // Follows the same null, tablet and phone branches as showCardMouvements, but opens
            // the recharge screen.
            Utils.addFragment((MainActivity) getContext(), CardRechargeFragment.newInstance(((DashCardItem) currentItem).getCard()), R.id.main_content, true);
        } else {
            Intent intent = new Intent(getContext(), CardRechargeActivity.class);
            intent.putExtra("CARD", ((DashCardItem) currentItem).getCard());
            getContext().startActivity(intent);
        }
    }

    @OnClick(R.id.linear_card_opposition)
    public void showCardOpposition() {
        if (currentItem == null) {
            showNoDataMessage();
        } else if (Utils.isTabletLandMode(getContext())) {
            // Follows the same branches as the other handlers, but opens the opposition screen.
            Utils.addFragment((MainActivity) getContext(), CardOppositionFragment.newInstance(((DashCardItem) currentItem).getCard()), R.id.main_content, true);
        } else {
            Intent intent = new Intent(getContext(), CardOppositionActivity.class);
            intent.putExtra("CARD", ((DashCardItem) currentItem).getCard());
            getContext().startActivity(intent);
        }
    }

    @OnClick(R.id.linear_card_transfert)
    public void showCardTransferts() {
        if (currentItem == null) {
            showNoDataMessage();
        } else if (Utils.isTabletLandMode(getContext())) {
            Utils.addFragment((MainActivity) getContext(), MoneyTransferFragment.newInstance(((DashCardItem) currentItem).getCard()), R.id.main_content, true);
        } else {
            Intent intent = new Intent(getContext(), MoneyTransferActivity.class);
            intent.putExtra("CARD", ((DashCardItem) currentItem).getCard());
            // Only the phone path sets the is_card flag; the fragment path passes just the card to
            // newInstance.
            intent.putExtra("is_card", true);
            getContext().startActivity(intent);
        }
    }

}
