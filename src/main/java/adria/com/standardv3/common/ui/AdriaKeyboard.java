/*
 * Shows a ten-key on-screen keypad whose key labels come from a KeyboardPresenter, and forwards
 * every button press to a KeyboardListener. Construction inflates the layout and binds views;
 * outside the layout editor it also binds the presenter and requests keys, and the presenter
 * answers through KeyboardView callbacks such as showKeys. show and hide slide the view
 * vertically, while attaching to and detaching from the window rebind and unbind the presenter.
 * setListener must be called before any button is clicked, because each click handler calls the
 * listener directly.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.KeyboardPresenter;
import adria.com.standardv3.common.adapters.KeyboardView;
import adria.com.standardv3.models.responses.KeyboardResponse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import timber.log.Timber;

import unnamed.ErrorReporter;

/**
 * Keyboard view adria
 */

public class AdriaKeyboard extends RelativeLayout implements KeyboardView {

    public static final String TAG = "AdriaKeyboard";

    @BindView(R.id.btn_ok)
    public ButtonAdria btnOk;

    @BindView(R.id.btn_cancel)
    public ButtonAdria btnCancel;

    @BindView(R.id.linear_keys)
    public LinearLayout linearLayoutKeys;

    @BindViews({
            R.id.btn_1, R.id.btn_2, R.id.btn_3,
            R.id.btn_4, R.id.btn_5, R.id.btn_6,
            R.id.btn_7, R.id.btn_8, R.id.btn_9,
            R.id.btn_10
    })
    public List<ButtonAdria> keys;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * Stays null until setListener is called.
     */
    public KeyboardListener listener;

    public KeyboardPresenter presenter;

    public AdriaKeyboard(Context context) {
        super(context);
        presenter = KeyboardPresenter.getInstance();
        init();
    }

    public AdriaKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = KeyboardPresenter.getInstance();
        init();
    }

    public AdriaKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        presenter = KeyboardPresenter.getInstance();
        init();
    }


    private void init() {
        inflate(getContext(), R.layout.adria_keyboard_layout, this);
        ButterKnife.bind(this);
        // isInEditMode is true in the layout preview, where the presenter and key loading are
        // skipped.
        if (!isInEditMode()) {
            presenter.bind(this);
            presenter.loadKeys();
        }

    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void setOkText(String text) {
        btnOk.setText(text);
    }

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    public void show(boolean animate) {
        // translationY 0 returns the view to its laid-out position; with animate false the
        // duration is 0, so it jumps there at once.
        animate().translationY(0).setDuration(animate ? 300 : 0).start();
        // Only an animated show reloads keys, so show(false) keeps the current labels.
        if (animate) {
            //mostramos teclado y cargamos los datos nuevos
            presenter.bind(this);
            presenter.loadKeys();
        }
    }

    public void hide(boolean animate) {
        Timber.d("hide: ");
        // Shifting down by its own height, e.g. 400 px for a 400 px tall keyboard, moves it fully
        // below its laid-out top; before layout getHeight is 0, so hide leaves it in place.
        animate().translationY(getHeight()).setDuration(animate ? 300 : 0).start();
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel, R.id.remove_keyboard_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // OK and Cancel hide the keyboard before notifying the listener, while the remove
                // key leaves it visible.
                hide(true);
                listener.onSubmitKeyboard();
                break;
            case R.id.btn_cancel:
                hide(true);
                listener.onCancelKeyboard();
                break;
            case R.id.remove_keyboard_btn:
                listener.onRemoveKey();
                break;
            default:

                break;
        }
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8,
            R.id.btn_9, R.id.btn_10})
    public void handleKeyboardClick(ButtonAdria button) {
        // The pressed button itself is passed, so the listener can read its current label.
        listener.onKeyboard(button);
    }

    @OnClick(R.id.hide_keyboard_btn)
    public void hideKeyboard() {
        this.hide(true);
        listener.onClickHideKeyboard();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds the shared presenter again when this view returns to the window.
        if (!isInEditMode()) {
            presenter.bind(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with onAttachedToWindow, so the presenter is unbound whenever this view leaves the
        // window.
        presenter.unbind();
    }

    @Override
    public void showErrorMessage(Throwable error, int code) {
        ErrorReporter.showErrorMessage(this, error, code);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showKeys(KeyboardResponse responseKeyboard) {
        // Labels are written in list order, so string i goes to btn_(i+1). A response with more
        // than ten strings makes keys.get throw, and with fewer strings the remaining buttons keep
        // their old text.
        for (int i = 0; i < responseKeyboard.getKeys().length; i++) {
            keys.get(i).setText(responseKeyboard.getKeys()[i]);
        }
    }

    @Override
    public void showLoading() {

    }


    /**
     * Interfaz listener del teclado
     */
    public interface KeyboardListener {

        void onClickHideKeyboard();

        void onSubmitKeyboard();

        void onCancelKeyboard();

        void onKeyboard(Button button);

        void onRemoveKey();

    }
}
