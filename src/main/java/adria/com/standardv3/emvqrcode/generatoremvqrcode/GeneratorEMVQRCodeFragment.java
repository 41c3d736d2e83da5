/*
 * Lets the user build a payment or transfer QR code for an account. The user chooses between a
 * dynamic code, which needs an amount, and a static one, may add motif text, and presses generate.
 * The arguments bundle supplies the account and QRType, and onCreateView derives isMerchand and
 * the motif label's visibility from the type. generateQR validates the amount and routes to
 * generateQRCode or generateMerchantQRCode; both call QRGeneratorUtil and either show the image or
 * fall back to the input section with a snackbar. The radio group and the switch both set
 * isdynamic and show or hide the amount input, and refreshView restores the input state.
 */
package adria.com.standardv3.emvqrcode.generatoremvqrcode;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.RadioButtonAdria;
import adria.com.standardv3.common.ui.SimpleAccountView2;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.utils.QRGeneratorUtil;
import adria.com.standardv3.utils.TextUtilsFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbelix.qrcode.emvco.PushPaymentBuilder.QRType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class GeneratorEMVQRCodeFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.account_view)
    public SimpleAccountView2 accountView;
    @BindView(R.id.image_scanned)
    public ImageView imageScanned;
    @BindView(R.id.edit_montant)
    public EditTextAdria editMontant;
    @BindView(R.id.edit_motif)
    public EditTextAdria editMotif;
    @BindView(R.id.txt_motif)
    public TextViewAdria txtMotif;
    @BindView(R.id.txt_amount)
    public TextViewAdria txtMontant;
    @BindView(R.id.txt_mondatory)
    public TextViewAdria txtMondatory;
    @BindView(R.id.linear_montant)
    public LinearLayout linearMontant;
    @BindView(R.id.linear_montant_checked)
    public LinearLayout linearMontantChecked;
    @BindView(R.id.rel_image)
    public RelativeLayout relativeImage;
    @BindView(R.id.relative_generated_code)
    public RelativeLayout relativeGeneratedCode;
    @BindView(R.id.radio_group_price)
    public RadioGroup radioGroupPrice;
    @BindView(R.id.switch_price)
    public Switch switchPrice;
    @BindView(R.id.radio_oui)
    public RadioButtonAdria radioButtonAdriaOUI;
    @BindView(R.id.scrollView_qr)
    public ScrollView scrollViewQR;
    @BindView(R.id.edit_montant_ll)
    public LinearLayout editMontantLl;
    @BindView(R.id.btn_generate_qr)
    public TextViewAdria btn_generate_qr;
    /**
     * Root of the inflated layout, used as the snackbar anchor.
     */
    public View parentView;

    public Account account;
    public QRType qrType;

    /**
     * Updated only by the radio-group listener.
     */
    public boolean isChecked = true;
    /**
     * True means an amount is required and validated before generating. It starts true and is
     * written by both the radio group and the switch, so whichever control changed last wins.
     */
    public boolean isdynamic = true;
    /**
     * Set in onCreateView: true only for the PAYMENT type, which routes generation to
     * generateMerchantQRCode.
     */
    public boolean isMerchand = false;

    /**
     * Written only when a dynamic amount parses, so a static generation reuses whatever value it
     * already holds (0.0 at first).
     */
    public double price = 0.0;
    public String motif = "";

    /**
     * Stores only the account, so the fragment reads a null QRType: it hides txtMotif, is not
     * treated as a merchant, and shows the activation title.
     */
    public static GeneratorEMVQRCodeFragment newInstance(Account account) {
        Bundle args = new Bundle();
        args.putParcelable("ACCOUNT", account);
        GeneratorEMVQRCodeFragment generatorEMVQRCodeFragment = new GeneratorEMVQRCodeFragment();
        generatorEMVQRCodeFragment.setArguments(args);
        return generatorEMVQRCodeFragment;
    }

    /**
     * Encodes str as a 500x500 QR BitMatrix with a UTF-8 character-set hint. It fills an int array
     * row by row, black for set modules and white for unset ones, then copies it into an ARGB_8888
     * bitmap. Any exception is printed and yields null.
     */
    public Bitmap encodeAsBitmap(String str) {
        BitMatrix result;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            result = new MultiFormatWriter().encode(str,
                    BarcodeFormat.QR_CODE, 500, 500, hints);

            int w = result.getWidth();
            int h = result.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                // Row-major index: with w = 500, module (3, 2) lands at 2*500+3 = 1003.
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, 500, 0, 0, w, h);
            return bitmap;
        } catch (Exception iae) {
            iae.printStackTrace();
            return null;
        }
    }

    /**
     * For TRANSFER it builds a transfer code from the current text of the motif label; for any
     * other type it builds a merchant code from isdynamic and the amount. It then shows the
     * bitmap, shows the amount formatted by replaceToAmount, shows the motif (a single space when
     * empty) and hides the keyboard.
     */
    public void generateMerchantQRCode(double amount) {
        try {
            Bitmap bitmap = null;
            if (qrType == QRType.TRANSFER) {
                bitmap = QRGeneratorUtil.generateQRTransfer(isdynamic, amount, txtMotif.getText().toString());
            } else {
                bitmap = QRGeneratorUtil.generateQRMerchant(isdynamic, amount);
            }
            imageScanned.setImageBitmap(bitmap);
            txtMontant.setText(TextUtilsFormat.replaceToAmount(editMontant.getText().toString()));
            txtMotif.setText(!editMotif.getText().toString().equals("") ? editMotif.getText() : " ");
            imageScanned.setVisibility(View.VISIBLE);
            hideKeyboardEdit();
        } catch (Exception e) {
            // Failure reopens the input section and hides the image section, so the visibility
            // check in generateQR keeps the inputs and the button shown.
            linearMontant.setVisibility(View.VISIBLE);
            relativeImage.setVisibility(View.GONE);

            SnackBarAdria.initSnackBar(getContext(), parentView, getString(R.string.qr_code_mal_genere));
        }
    }

    /**
     * In dynamic mode the amount must be non-empty and pass regexAmount. An empty amount shows a
     * snackbar and an invalid one sets an error on the field; both return before anything changes.
     * Static mode skips validation entirely. For example, "150" parses to 150.0.
     */
    @OnClick(R.id.btn_generate_qr)
    public void generateQR() {
        if (isdynamic && !TextUtils.isEmpty(editMontant.getText()) && TextUtilsFormat.regexAmount(editMontant.getText().toString())) {
            price = Double.parseDouble(editMontant.getText().toString());

        } else if (isdynamic && TextUtils.isEmpty(editMontant.getText())) {
            SnackBarAdria.initSnackBar(getContext(), parentView, getString(R.string.enter_amount));
            return;
        } else if (isdynamic && !TextUtilsFormat.regexAmount(editMontant.getText().toString())) {
            editMontant.setError(getString(R.string.invalid_amount_regex));
            return;
        }

        motif = editMotif.getText().toString();
        // The image section is shown before generating so a generator failure can hide it again;
        // the check below uses that visibility to tell success from failure.
        relativeImage.setVisibility(View.VISIBLE);
        // Any type other than PAYMENT, including null, goes to generateQRCode.
        if (!isMerchand) {
            generateQRCode(price);
        } else
            generateMerchantQRCode(price);


        // After a successful generation, the input section and the button are hidden and the
        // image section stays shown.
        if (relativeImage.getVisibility() == View.VISIBLE) {
            linearMontant.setVisibility(View.GONE);
            txtMondatory.setVisibility(View.GONE);
            btn_generate_qr.setVisibility(View.GONE);
        }


    }


    /**
     * Builds a transfer code from isdynamic, the price and the motif field's text, whatever the QR
     * type. The displayed amount goes through formatAmountForDisplay, and unlike the merchant path
     * the keyboard is not hidden.
     */
    public void generateQRCode(double price) {
        try {
            Bitmap bitmap = QRGeneratorUtil.generateQRTransfer(isdynamic, price, editMotif.getText().toString());
            imageScanned.setImageBitmap(bitmap);
            txtMontant.setText(TextUtilsFormat.formatAmountForDisplay(editMontant.getText().toString()));
            txtMotif.setText(!editMotif.getText().toString().equals("") ? editMotif.getText() : " ");
            imageScanned.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Same rollback as the merchant path: inputs shown again, image hidden, snackbar
            // shown.
            linearMontant.setVisibility(View.VISIBLE);
            relativeImage.setVisibility(View.GONE);

            SnackBarAdria.initSnackBar(getContext(), parentView, getString(R.string.qr_code_mal_genere));
        }
    }

    @Override
    public String getTitle() {
        // TRANSFER gets the transfer title; any other type, including null, gets the activation
        // title upper-cased with the default locale.
        return qrType == QRType.TRANSFER ? getResources().getString(R.string.transfert_mastercard_qr) : getResources().getString(R.string.activation_payment).toUpperCase();
    }

    /**
     * Does nothing without an attached activity or a focused view. HIDE_NOT_ALWAYS leaves the
     * keyboard open if it was shown with SHOW_FORCED.
     */
    public void hideKeyboardEdit() {
        if (getActivity() != null) {

            InputMethodManager inputManager = (InputMethodManager) getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            //check if a view has focus:
            if (inputManager != null && getActivity().getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Whenever a button becomes checked the amount is cleared. Then radio_oui selects dynamic mode
     * and shows the amount input and relativeGeneratedCode, while radio_non selects static mode,
     * hides the keyboard and makes those views invisible. Any other id only clears the amount.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checkedRadioButton = group.findViewById(checkedId);
        isChecked = checkedRadioButton.isChecked();

        if (isChecked) {
            editMontant.setText("");
            switch (checkedId) {
                case R.id.radio_oui:

                    isdynamic = true;
                    editMontant.setVisibility(View.VISIBLE);
                    editMontantLl.setVisibility(View.VISIBLE);
                    txtMondatory.setVisibility(View.VISIBLE);
                    relativeGeneratedCode.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio_non:

                    isdynamic = false;
                    hideKeyboardEdit();
                    // INVISIBLE rather than GONE keeps the hidden views' space, so the layout does
                    // not shift.
                    editMontant.setVisibility(View.INVISIBLE);
                    editMontantLl.setVisibility(View.INVISIBLE);
                    txtMondatory.setVisibility(View.INVISIBLE);
                    relativeGeneratedCode.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;

            }

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mastercard_qr_cashint, container, false);

        // The views must be bound before the arguments are read, because txtMotif and accountView
        // are used just below.
        ButterKnife.bind(this, view);

        // Both factories set arguments, so the bundle is read without a null check.
        Bundle bundle = getArguments();
        account = bundle.getParcelable("ACCOUNT");

        qrType = (QRType) bundle.getSerializable("qr-type");
        txtMotif.setVisibility(qrType == QRType.TRANSFER ? View.VISIBLE : View.GONE);

        // Compared by its string form, so only a type whose toString is "PAYMENT" selects merchant
        // generation.
        if (qrType != null && qrType.toString().equals("PAYMENT")) {

            isMerchand = true;
        } else
            isMerchand = false;

        if (account != null)
            accountView.bindAccount(account);

        // When the soft keyboard opens, the scroll view jumps to its bottom. Posting defers the
        // scroll until the pending layout pass for the resized window has run.
        KeyboardVisibilityEvent.setEventListener(getActivity(),
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        if (isOpen) {
                            scrollViewQR.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollViewQR.scrollTo(0, scrollViewQR.getBottom());
                                }
                            });
                        }
                    }
                });

        parentView = view;
        Utils.setViewElevation(accountView, 3);

        return view;

    }

    /**
     * Sets the start state: input shown, image hidden. The listeners are attached only after
     * inflation, so isdynamic stays true until the user changes one of the controls.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linearMontant.setVisibility(View.VISIBLE);

        relativeImage.setVisibility(View.GONE);

        radioGroupPrice.setOnCheckedChangeListener(this);
        switchPrice.setOnCheckedChangeListener(this);

    }

    /**
     * Returns to the input state but leaves isdynamic, price, motif and the radio and switch
     * selections as they are.
     */
    @OnClick(R.id.img_refresh)
    public void refreshView() {
        editMontant.setText("");
        editMotif.setText("");
        txtMontant.setText("");
        linearMontant.setVisibility(View.VISIBLE);
        btn_generate_qr.setVisibility(View.VISIBLE);
        txtMondatory.setVisibility(View.VISIBLE);
        relativeImage.setVisibility(View.GONE);
    }

    /**
     * Stores the type alongside the account; onCreateView reads both back under the same keys.
     */
    public static GeneratorEMVQRCodeFragment newInstance(QRType qrType, Account account) {
        Bundle args = new Bundle();
        args.putSerializable("qr-type", qrType);
        args.putParcelable("ACCOUNT", account);
        GeneratorEMVQRCodeFragment generatorEMVQRCodeFragment = new GeneratorEMVQRCodeFragment();
        generatorEMVQRCodeFragment.setArguments(args);

        return generatorEMVQRCodeFragment;
    }

    /**
     * Switch version of the radio logic, keyed on the switch state. It also clears the amount on
     * every change, and because it writes the same isdynamic, the two controls can disagree on
     * screen.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        editMontant.setText("");
        if (isChecked) {
            isdynamic = true;
            editMontant.setVisibility(View.VISIBLE);
            editMontantLl.setVisibility(View.VISIBLE);
            txtMondatory.setVisibility(View.VISIBLE);
            relativeGeneratedCode.setVisibility(View.VISIBLE);
        } else {
            isdynamic = false;
            hideKeyboardEdit();
            editMontant.setVisibility(View.INVISIBLE);
            editMontantLl.setVisibility(View.INVISIBLE);
            txtMondatory.setVisibility(View.INVISIBLE);
            relativeGeneratedCode.setVisibility(View.INVISIBLE);

        }
    }
}
