/*
 * Wraps an inflated layout into one password widget: an edit field, a button that catches clicks,
 * a remove icon and a bottom line. Each constructor inflates the layout and binds the four views.
 * Clicks on the button or the icon both go through onClickButton, which passes them to the
 * listener. The remove icon first deletes the last character itself and then notifies the
 * listener, while a button click is passed on directly. Set the listener through setListener
 * before any click, because both paths call it without a null check.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AdriaPasswordField extends FrameLayout {

    @BindView(R.id.bottom_line) public View bottomLine;
    @BindView(R.id.btn_click_handler) public Button btnClickHandler;
    @BindView(R.id.btn_remove) public ImageView btnRemove;
    @BindView(R.id.edit) public EditText editField;

    public PasswordFieldListener listener;

    public AdriaPasswordField(Context context) {
        super(context);
        init();
    }

    public AdriaPasswordField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdriaPasswordField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout must be inflated into this FrameLayout before binding, because
        // ButterKnife.bind looks up the four ids among this view's children and throws if any of
        // them is absent.
        inflate(getContext(), R.layout.adria_password_field, this);
        ButterKnife.bind(this);
        // Hides the text cursor; the text can still change through setPassword and onRemoveKey.
        editField.setCursorVisible(false);
    }

    public void changeTintIcon(int color){
        btnRemove.setColorFilter(color);
    }

    public View getBottomLine() {
        return bottomLine;
    }

    public Button getBtnClickHandler() {
        return btnClickHandler;
    }

    public ImageView getBtnRemove() {
        return btnRemove;
    }

    public EditText getEditField() {
        return editField;
    }

    public String getPassword(){
        return editField.getText().toString();
    }

    @OnClick({R.id.btn_click_handler, R.id.btn_remove})
    public void onClickButton(View view){
        // The id of the clicked view picks the branch; a view with any other id does nothing.
        switch(view.getId()){
            case R.id.btn_click_handler:
                listener.onClickPassword();
                break;
            case R.id.btn_remove:
                onRemoveKey();
                break;
        }

    }

    /**
     * Cuts one trailing character, so "abc" becomes "ab". On empty text nothing is cut, but the
     * listener is still notified.
     */
    public void onRemoveKey(){
        if (editField.getText().length() > 0) {
            editField.setText(editField.getText().subSequence(0, editField.length()-1));
        }

        listener.onRemovePassword();
    }

    public void setHintField(String hint){
        editField.setHint(hint);
    }

    public void setListener(PasswordFieldListener listener) {
        this.listener = listener;
    }

    public void setPassword(String password){
        editField.setText(password);
    }

    public void setPassword(@StringRes int resIdPassword){
        editField.setText(resIdPassword);
    }

    public interface PasswordFieldListener{
        void onClickPassword();
        void onRemovePassword();
    }
}
