/*
 * Lets the user turn the account passed in the "ACCOUNT" argument, optionally with an amount, into
 * a QR code image shown on screen. onCreateView inflates the layout, binds the views and shows the
 * account, and onViewCreated then starts in form mode, with the amount section visible and the
 * image hidden. The radio group turns the amount input on or off. generateQR parses the amount,
 * builds an AccountCodeQR, renders its string form through encodeToQrCode and switches to image
 * mode. refreshView switches back to the form.
 */
package adria.com.standardv3.transfertqr.adriaqrcode;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.models.AccountCodeQR;
import adria.com.standardv3.models.responses.Account;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class AdriaQrCodeFragment extends BaseSaveFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Root view kept from onCreateView; hideKeyboardEdit falls back to it when no view in the
     * activity has focus.
     */
    public View parentView;
    public Account account;

    @BindView(R.id.edit_montant)
    public EditTextAdria editMontant;

    @BindView(R.id.linear_montant)
    public LinearLayout linearMontant;

    @BindView(R.id.linear_montant_checked)
    public LinearLayout linearMontantChecked;

    @BindView(R.id.radio_group_price)
    public RadioGroup radioGroupPrice;

    @BindView(R.id.account_view)
    public AccountView accountView;

    @BindView(R.id.rel_image)
    public RelativeLayout relativeImage;

    @BindView(R.id.image_scanned)
    public ImageView imageScanned;

    @BindView(R.id.scrollView_qr)
    public ScrollView scrollViewQR;

    /**
     * Packs the account as a parcelable under "ACCOUNT"; onCreateView reads it back with the same
     * key, so both keys must change together.
     */
    public static AdriaQrCodeFragment newInstance(Account account) {
        Bundle args = new Bundle();
        args.putParcelable("ACCOUNT", account);
        AdriaQrCodeFragment fragment = new AdriaQrCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return this.getResources().getString(R.string.appel_fonds);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.parentView = inflater.inflate(R.layout.fragment_qrcode_adria, container, false);
        // Binding has to happen before accountView is used below, since the annotated fields stay
        // null until then.
        ButterKnife.bind(this, parentView);
        account = getArguments().getParcelable("ACCOUNT");
        // A missing account leaves the account view unbound, but generateQR still passes the null
        // field to AccountCodeQR.
        if (account != null) accountView.bind(account);

        return parentView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every newly created view starts in form mode, whatever state an earlier view was left
        // in.
        linearMontant.setVisibility(View.VISIBLE);
        relativeImage.setVisibility(View.GONE);
        // The fragment itself receives the radio changes, which are handled in onCheckedChanged.
        radioGroupPrice.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.img_refresh)
    public void refreshView() {
        linearMontant.setVisibility(View.VISIBLE);
        relativeImage.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_generate_qr)
    public void generateQR() {
        hideKeyboardEdit();
        // An empty amount field yields an amount of 0; otherwise the text is parsed as a whole
        // number, so "250" gives 250.
        long montant = 0;
        if (!TextUtils.isEmpty(editMontant.getText()))
            montant = Long.parseLong(editMontant.getText().toString());
        AccountCodeQR qr = new AccountCodeQR(this.account, montant);
        linearMontant.setVisibility(View.GONE);
        relativeImage.setVisibility(View.VISIBLE);

        //encode code element here
        imageScanned.setImageBitmap(this.encodeToQrCode(qr.toString()));

        // Posting defers the scroll until the layout has been redone with the image visible, so
        // scrolling to the bottom brings the freshly shown QR code into view.
        scrollViewQR.post(new Runnable() {
            @Override
            public void run() {
                scrollViewQR.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Encodes the text into a square QR matrix whose side comes from the qr_size integer resource,
     * then copies it pixel by pixel into a bitmap: a set module becomes black and any other pixel
     * white. With qr_size 300, for example, the loops write 300 × 300 = 90,000 pixels. RGB_565
     * suffices because the image needs no alpha channel.
     */
    public Bitmap encodeToQrCode(String vals) {
        int QR_WIDTH = getResources().getInteger(R.integer.qr_size);
        int QR_HEIGHT = getResources().getInteger(R.integer.qr_size);
        QRCodeWriter writer = new QRCodeWriter();
        BitMatrix bitMatrix = null;
        try {
            bitMatrix = writer.encode(vals, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        Bitmap bmp = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.RGB_565);

        for (int x = 0; x < QR_WIDTH; x++) {
            for (int y = 0; y < QR_HEIGHT; y++) {
                bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        return bmp;
    }

    /**
     * Hides the soft keyboard using the window token of the view that currently has focus in the
     * activity, or of this fragment's root view when no view has focus.
     */
    public void hideKeyboardEdit() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = getActivity().getCurrentFocus();
        if (focus == null) focus = parentView;
        imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        if (radioButton.isChecked()) {
            // The amount is cleared on every change, so an amount typed before switching to "non"
            // never reaches generateQR, which then reads the empty field as 0.
            editMontant.setText("");
            switch (checkedId) {
                case R.id.radio_non:
                    hideKeyboardEdit();
                    // INVISIBLE rather than GONE keeps the amount row's space, so the layout below
                    // does not jump. The keyboard is closed first because the field it was editing
                    // disappears.
                    linearMontantChecked.setVisibility(View.INVISIBLE);
                    break;
                case R.id.radio_oui:
                    linearMontantChecked.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

}
