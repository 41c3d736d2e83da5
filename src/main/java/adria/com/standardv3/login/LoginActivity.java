/*
 * Runs the login screen. It reads a user name from a text field and a password typed on a custom
 * on-screen keyboard, then signs in through a LoginPresenter. A sign-in goes goToLogin, then
 * getTokenCSRF, which stores a fresh CSRF token in UserSession, then logIn, which builds a LoginRQ
 * for the presenter. The presenter answers through the LoginView callbacks, such as showSuccess,
 * showError, goToFirstConnection and goToTermsAndConditions. onCreate ends any earlier session,
 * wipes the default preferences, binds the views, injects the presenter and starts the
 * force-upgrade and global-config requests. With remember-me on, the last user name is shown
 * masked, and the real name is substituted at login.
 */
package adria.com.standardv3.login;

import adria.com.standardv3.R;
import adria.com.standardv3.common.dialogs.ForgotPasswordDialog;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.network.NetworkHelper;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.ui.AdriaKeyboard;
import adria.com.standardv3.common.ui.AdriaPasswordField;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.DataManager;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.enrolementadistance.EnrolementADistanceActivity;
import adria.com.standardv3.enrolementadistance.EnrolementADistanceFragment;
import adria.com.standardv3.forceupgrade.ForceUpgradeDialog;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.ForceUpgradeRQ;
import adria.com.standardv3.models.requests.LoginRQ;
import adria.com.standardv3.models.responses.ForceUpgradeResponse;
import adria.com.standardv3.models.responses.LoginResponse;
import adria.com.standardv3.models.responses.LogoutRS;
import adria.com.standardv3.models.responses.TokenModelResponse;
import adria.com.standardv3.webview.WebViewerActivity;
import adria.com.standardv3.webview.WebViewerFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ErrorReporter;

/**
 * Login Page
 */

public class LoginActivity extends AppCompatActivity
    implements LoginView, AdriaKeyboard.KeyboardListener, AdriaPasswordField.PasswordFieldListener {

  public static final String TAG = "LoginActivity";
  public Activity activity;

  @Inject
  public LoginPresenter presenter;

  @BindView(R.id.linear_top)
  public ViewGroup formContainerView;
  @BindView(R.id.btn_sign_in)
  public ButtonAdria btnSignIn;
  @BindView(R.id.btn_forget_password) public TextViewAdria btnForgetPass;
  @BindView(R.id.compatSwitch) public SwitchCompat switchCompatRemember;
  @BindView(R.id.password_field) public AdriaPasswordField passwordField;
  @BindView(R.id.login_f) public EditText loginField;

  @BindView(R.id.create_accout_rl) public RelativeLayout createAccoutRl;

  @BindView(R.id.relative_loader)
  public RelativeLayout relativeLoader;
  @BindView(R.id.btn_enable_service)
  public ButtonAdria btnEnableService;

  @BindView(R.id.layout_visibility)
  public RelativeLayout viewVisibility;
  @BindView(R.id.keyboard_holder)
  public AdriaKeyboard adriakeyboard;
  @BindView(R.id.welcome_tv)
  public TextViewAdria welcometv;
  @BindView(R.id.children) public ViewGroup children;
  @BindView(R.id.parent) public ViewGroup parent;

  public ForceUpgradeResponse forceUpgradeResponse;
  /**
   * The real user name sent in the last login request. It is kept so showSuccess can save it as
   * the last user.
   */
  public String login;
  /**
   * Read from the TOKEN_PREF preferences in onCreate. goToFirstConnection chooses its overload
   * depending on whether this is null.
   */
  public String token;
  /**
   * Shared by onCancelKeyboard and onClickHideKeyboard to post their delayed view restores on the
   * main thread.
   */
  public final Handler handler = new Handler();
  @BindView(R.id.relative_login)
  public LinearLayout relative_login;

  /**
   * @param next  0 login 1 password
   */
  public void getTokenCSRF(int next) {
    relativeLoader.setVisibility(View.VISIBLE);
    // The request is asynchronous. next is acted on only in the success branch, after the token is
    // stored, so the follow-up request carries it. Any value other than 0 or 1 stores the token
    // and does nothing more.
    ApiManager.getInstance().getTokenCSRF().enqueue(new Callback<TokenModelResponse>() {
      @Override
      public void onResponse(Call<TokenModelResponse> call, Response<TokenModelResponse> response) {
        if (response.isSuccessful()) {
          UserSession.getInstance().setToken(response.body().getCsrfToken());
          switch (next) {
            case 0:
              logIn();
              break;
            case 1:
              passwordClicked();
              break;
          }
        } else {
          // On an error response the loader is hidden and a snackbar is shown. A network failure
          // (onFailure below) shows a toast instead.
          relativeLoader.setVisibility(View.INVISIBLE);
          hideLoader();
          SnackBarAdria.initSnackBar(getApplicationContext(), parent, getString(R.string.probleme_technique));
        }
      }

      @Override
      public void onFailure(Call<TokenModelResponse> call, Throwable t) {
        relativeLoader.setVisibility(View.INVISIBLE);
        Toast.makeText(getApplicationContext(), getString(R.string.probleme_technique), Toast.LENGTH_LONG).show();
        hideLoader();
      }

    });
  }

  @Override
  public void goToFirstConnection(LoginResponse loginResponse) {
    // token is filled from preferences in onCreate with an empty-string default. Only a null value
    // takes the one-argument overload.
    if (token == null) {
      ActivitySwitcherHelper.goToFirstConnectionActivity(loginResponse.getTokenFirstAttempt());
    } else {
      ActivitySwitcherHelper.goToFirstConnectionActivity(loginResponse.getTokenFirstAttempt(), token);
    }
    // Re-enables the login field that logIn disabled before sending the request.
    loginField.setEnabled(true);
    relativeLoader.setVisibility(View.GONE);
  }

  public void goToLogin() {
    // Mock mode skips both the connectivity check and the CSRF request.
    if (MockUtil.isMockMode()) {
      MockUtil.mockLogin();
    } else {
      if (NetworkHelper.isOnline(this)) {
        showLoader();
        // Passing 0 makes the token callback continue with logIn.
        getTokenCSRF(0);
      } else {
        SnackBarAdria.initSnackBar(this, parent, getString(R.string.aucune_connexion));
      }
    }
  }

  @Override public void goToTermsAndConditions(LoginResponse loginResponse, boolean showMultiTrouble) {
    ActivitySwitcherHelper.goToTermsAndConditions(loginResponse,showMultiTrouble);
    relativeLoader.setVisibility(View.GONE);
  }

  @OnClick(R.id.btn_not_have_account)
  public void hideCreateAccountDialog() {
    createAccoutRl.setVisibility(View.GONE);
  }

  @OnClick(R.id.login_f)
  public void showCursor() {
    loginField.setCursorVisible(true);
  }

  public void showLoader() {
    viewVisibility.setVisibility(View.VISIBLE);
    welcometv.setVisibility(View.VISIBLE);
    hideKeyboardEdit();
    relativeLoader.setVisibility(View.VISIBLE);
  }

  public void hideKeyboardEdit() {
    if (getCurrentFocus() != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  public void logIn() {
    adriakeyboard.hide(true);
    // Ignores a new submit while the presenter is still signing in, so a second login request is
    // not sent on top of the first.
    if (presenter.isSigning()) {
      relativeLoader.setVisibility(View.INVISIBLE);
      return;
    }
    // A field still showing the masked name from showLastUser means the stored last user is meant.
    // Stored user abcd is shown as ***d and matches contains("***"). abc shows as **c and ab as
    // *b, and both match the regex of one or two stars plus one character. A one-letter user is
    // shown unmasked and is taken as typed.
    if (loginField.getText().toString().contains("***") || loginField.getText().toString().matches("\\*{1,2}.")) {
      login = Utils.getLastUser(this);
    } else {
      login = loginField.getText().toString();
    }
    String pass = passwordField.getPassword();
    // If either field is empty, the method stops here with a snackbar and sends no request.
    if (login.length() == 0 || pass.length() == 0) {
      relativeLoader.setVisibility(View.INVISIBLE);
      SnackBarAdria.initSnackBar(this, parent, getResources().getString(R.string.tous_champs_obligatoires));
    } else {
      LoginRQ request = new LoginRQ();
      request.setUserName(login);
      request.setPassword(pass);
      // Stays disabled until showError or goToFirstConnection enables it again.
      loginField.setEnabled(false);
      presenter.login(request);
    }
  }

  @Override
  public void onBackPressed() {
    // A translationY of 0 means the custom keyboard is on screen; visibilityAdriaKeyboard shows it
    // when the value is not 0. So back first hides the keyboard and restores the welcome views,
    // and only a second back leaves the activity.
    if (adriakeyboard.getTranslationY() == 0) {
      adriakeyboard.hide(true);
      viewVisibility.setVisibility(View.VISIBLE);
      welcometv.setVisibility(View.VISIBLE);
    } else {
      super.onBackPressed();
    }
  }

  @Override public void onCancelKeyboard() {
    // Restores the welcome views 300 ms later rather than at once. onClickHideKeyboard does the
    // same.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        viewVisibility.setVisibility(View.VISIBLE);
        welcometv.setVisibility(View.VISIBLE);
      }
    }, 300);
  }

  @OnCheckedChanged(R.id.compatSwitch)
  public void onChangeChecked(CompoundButton compoundButton, boolean isChecked) {
    // The key REMEBER_ME, spelled as it stands, is the one read back in showLastUser and
    // showSuccess.
    Utils.savePrefBoolean("REMEBER_ME", isChecked);
  }

  @OnClick(R.id.btn_forget_password)
  public void onClickBtnForgetPassword() {
    ForgotPasswordDialog dialog = new ForgotPasswordDialog(this);
    dialog.show();
  }

  @OnClick(R.id.btn_sign_in)
  public void onClickBtnSignIn() {
    goToLogin();
  }

  /**
   * In tablet landscape the web page is added as a fragment in main_content. Other layouts open
   * WebViewerActivity with the URL in the URL_PAGE extra. onClickLocalisation, onClickShowFaq and
   * onClickgeneralCondition follow the same pattern.
   */
  @OnClick(2131231315) public void onClickContact() {
    if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
      Utils.addFragment(this, WebViewerFragment.newInstance("https://www.bank.example/nous-contacter/"), R.id.main_content, true);
    } else {
      Intent intentFaq = new Intent(this, WebViewerActivity.class);
      intentFaq.putExtra(WebViewerActivity.URL_PAGE, "https://www.bank.example/nous-contacter/");
      startActivity(intentFaq);
    }
  }

  @OnClick(R.id.btn_create_wallet) public void onClickCreateWallet() {
    if (Utils.isTabletLandMode(LoginActivity.this)) {
      // On tablet landscape the enrolment screen is added as a fragment to this activity.
      Utils.addFragment(this, EnrolementADistanceFragment.newInstance(), R.id.main_content, true);
    } else {
      // activity is assigned in onCreate, so this branch relies on onCreate having run.
      Intent intentEnrolement = new Intent(activity, EnrolementADistanceActivity.class);
      activity.startActivity(intentEnrolement);
    }
  }

  @Override public void onClickHideKeyboard() {
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        viewVisibility.setVisibility(View.VISIBLE);
        welcometv.setVisibility(View.VISIBLE);
      }
    }, 300);
  }

  @OnClick(2131231340) public void onClickLocalisation() {
    if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
      Utils.addFragment(this, WebViewerFragment.newInstance("https://www.bank.example/nous-connaitre/notre-reseau/"), R.id.main_content, true);
    } else {
      Intent intentFaq = new Intent(this, WebViewerActivity.class);
      intentFaq.putExtra(WebViewerActivity.URL_PAGE, "https://www.bank.example/nous-connaitre/notre-reseau/");
      startActivity(intentFaq);
    }
  }

  @Override public void onClickPassword() {
    passwordClicked();
  }

  @OnClick(R.id.btn_faq) public void onClickShowFaq() {
    if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
      Utils.addFragment(this, WebViewerFragment.newInstance("https://wallet.example/Client/login/FAQ"), R.id.main_content, true);
    } else {
      Intent intentFaq = new Intent(this, WebViewerActivity.class);
      intentFaq.putExtra(WebViewerActivity.URL_PAGE, "https://wallet.example/Client/login/FAQ");
      startActivity(intentFaq);
    }
  }

  @OnClick(R.id.menu_btn_condition) public void onClickgeneralCondition() {
    if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
      Utils.addFragment(this, WebViewerFragment.newInstance("https://wallet.example/Client/login/conditions"), R.id.main_content, true);
    } else {
      Intent intentCondition = new Intent(this, WebViewerActivity.class);
      intentCondition.putExtra(WebViewerActivity.URL_PAGE, "https://wallet.example/Client/login/conditions");
      startActivity(intentCondition);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Logs out any earlier session on entry. clearSession runs whether the call succeeds or fails,
    // so the local session is cleared either way.
    ApiManager.getInstance().logout().enqueue(new Callback<LogoutRS>() {
        @Override public void onResponse(Call<LogoutRS> call, Response<LogoutRS> response) { ApiManager.getInstance().clearSession(); }
        @Override public void onFailure(Call<LogoutRS> call, Throwable t) { ApiManager.getInstance().clearSession(); }
    });


    activity = this;
    AdriaApp.getInstance().setCurrentActivity(this);
    // Phones are locked to portrait and tablets to landscape.
    if (!getResources().getBoolean(R.bool.is_tablet)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    forceUpgradeResponse = new ForceUpgradeResponse();
    //Clear shared pref
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // Removes every value stored in the app's default SharedPreferences.
    editor.clear();
    editor.apply();

    //Show Activity
    setContentView(R.layout.activity_login_bmce);
    // The views are bound here and the presenter is injected just below. Every later step in
    // onCreate depends on both, and presenter is null until inject runs.
    ButterKnife.bind(this);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    AdriaApp.getInstance()
        .getAdriaComponent()
        .inject(this);

    adriakeyboard.setCancelText("");
    adriakeyboard.setListener(this);
    adriakeyboard.setVisibility(View.VISIBLE);
    // The custom keyboard starts hidden and is shown when the password field is clicked.
    adriakeyboard.hide(false);

    passwordField.setHintField(getResources().getString(R.string.mot_de_passe));

    //Customise Hint Field
    passwordField.changeTintIcon(getResources().getColor(R.color.mainColor));
    // The password is not typed through the system keyboard. Its characters arrive through
    // onKeyboard from the custom keyboard.
    passwordField.setEnabled(false);
    passwordField.setListener(LoginActivity.this);
    // Binds this view before any presenter request is made. It is paired with unbind in onDestroy.
    presenter.bind(this);

    ForceUpgradeRQ forceUpgradeRQ = new ForceUpgradeRQ();
    forceUpgradeRQ.setCodeBanque("00022");

    presenter.checkForForceUpgrade(forceUpgradeRQ);
    if (presenter.isSigning()) {
      adriakeyboard.hide(false);
    }

    loginField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          adriakeyboard.hide(false);
        }
      }
    });

    loginField.setOnTouchListener(new View.OnTouchListener() {
      @SuppressLint("ClickableViewAccessibility")
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Every touch clears the field, which drops a masked name so the user types a fresh one,
        // and hides the custom keyboard. Returning false lets the touch still focus the field and
        // place the cursor.
        loginField.setText("");
        adriakeyboard.hide(true);
        return false;
      }
    });

    if (getResources().getBoolean(R.bool.is_tablet)) {
      Utils.setViewElevation(children, 10);
    }

    // getting the token from the sharedPREF
    SharedPreferences preferences = getSharedPreferences("TOKEN_PREF", MODE_PRIVATE);
    // A missing key yields an empty string, not null.
    token = preferences.getString("token", "");
    Log.e("NEW_INACTIVITY_TOKEN", token);

    // Runs asynchronously and overwrites the stored token with the current instance token. The
    // token field read above is not updated by this listener.
    FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
      String newToken = instanceIdResult.getToken();
      Log.e("newToken", newToken);
      SharedPreferences.Editor sharedPreferencesEdit = getSharedPreferences("TOKEN_PREF", MODE_PRIVATE).edit();
      if (token != null) {
        sharedPreferencesEdit.putString("token", newToken);
        sharedPreferencesEdit.apply();
      }
    });

    presenter.getGlobalConfig();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.unbind();
  }

  @Override
  public void onKeyboard(Button button) {
    // Each key press appends the pressed button's label to the password held by the password
    // field.
    passwordField.setPassword(passwordField.getPassword() + button.getText()
        .toString());
    loginField.setCursorVisible(false);

  }

  @Override public void onRemoveKey() {
    passwordField.onRemoveKey();
  }

  @Override public void onRemovePassword() {
    InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, which also clears any partly typed password.
    showLastUser();
  }

  @Override
  public void onSubmitKeyboard() {
    goToLogin();
  }

  public void passwordClicked() {
    // Does nothing while a sign-in is in progress.
    if (!presenter.isSigning()) {
      viewVisibility.setVisibility(View.GONE);
      welcometv.setVisibility(View.GONE);
      loginField.setCursorVisible(false);
      InputMethodManager inputMgr = (InputMethodManager) getSystemService(
          Context.INPUT_METHOD_SERVICE);
      getSystemService(Activity.INPUT_METHOD_SERVICE);
      if (getCurrentFocus() != null) {
        inputMgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }

      // The system keyboard is hidden first, and the custom keyboard is toggled 100 ms later.
      new Handler().postDelayed(new Runnable() {

        @Override
        public void run() {
          visibilityAdriaKeyboard();
        }
      }, 100);
    }
  }

  @OnClick(R.id.btn_open_account)
  public void showCreateAccountDialog() {
    createAccoutRl.setVisibility(View.VISIBLE);
  }

  @Override public void showError(String message) {
    // Re-enables the login field that logIn disabled, then shows the message.
    loginField.setEnabled(true);
    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    relativeLoader.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showErrorMessage(Throwable throwable, int buttonThatClicked) {
    ErrorReporter.report(this, throwable, buttonThatClicked);
  }

  @Override
  public void showForceUpgradePopup() {
    ForceUpgradeDialog.showWith(this);
  }

  @Override
  public void showLoading() {
  }

  public void hideLoader() {
    relativeLoader.setVisibility(View.GONE);
  }

  public void showLastUser() {
    passwordField.setPassword("");
    switchCompatRemember.setChecked(Utils.getPrefBoolean("REMEBER_ME"));
    String encrytpUser = "";
    // Masking needs both a stored last user and remember-me on. Every character except the last
    // becomes a star, so abcd is shown as ***d. logIn recognises this form and substitutes the
    // stored name.
    if (Utils.getLastUser(this)
        .length() > 0 && Utils.getPrefBoolean("REMEBER_ME")) {
      String decryptLastUser = Utils.getLastUser(this);
      for (int i = 0; i < decryptLastUser.length() - 1; i++) {
        encrytpUser = encrytpUser + "*";
      }
      encrytpUser = encrytpUser + decryptLastUser.substring(decryptLastUser.length() - 1, decryptLastUser.length());
      loginField.setText(encrytpUser);
    } else {
      loginField.setText("");
    }
  }

  @Override
  public void showSuccess(LoginResponse loginResponse) {
    presenter.getGlobalConfig();

    // The name in login, typed or substituted, is saved only with remember-me on, for showLastUser
    // to mask next time.
    if (Utils.getPrefBoolean("REMEBER_ME")) {
      Utils.saveLastUser(this, login);
    }
    Crashlytics.setUserName(loginResponse.getUserName());
    // The Crashlytics identifier is set to the device model, not to a user id.
    Crashlytics.setUserIdentifier(android.os.Build.MODEL);
    //Enabled opposition
    ApiManager.getInstance().setEnabledOpposition(true);
    // The session is stored before the accounts are requested and MainActivity is opened.
    UserSession.getInstance().setUserSession(loginResponse);
    DataManager.getInstance().getAllAccounts();
    ActivitySwitcherHelper.goToMainActivity();
  }

  public void visibilityAdriaKeyboard() {
    // A non-zero translationY means the keyboard is off screen, so it is shown and the welcome
    // views are hidden. Otherwise the keyboard is hidden and the views return.
    if (adriakeyboard.getTranslationY() != 0) {
      adriakeyboard.show(true);
      viewVisibility.setVisibility(View.GONE);
      welcometv.setVisibility(View.GONE);
    } else {
      adriakeyboard.hide(true);
      viewVisibility.setVisibility(View.VISIBLE);
      welcometv.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Returning true consumes the long press, so it does nothing and no click follows it.
   */
  @OnLongClick(R.id.btn_sign_in) public boolean onLongClickVideoButton() {
    return true;
  }
}
