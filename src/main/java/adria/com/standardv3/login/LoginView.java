/*
 * Screen callbacks LoginPresenter uses to show the outcome of login and version checks.
 */
package adria.com.standardv3.login;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.LoginResponse;

public interface LoginView extends AdriaBaseView {

  void showSuccess(LoginResponse loginResponse);

  void showForceUpgradePopup();

  /**
   * mandatory is true for Covid error codes and false for massEnrolled.
   */
  void goToTermsAndConditions(LoginResponse loginresponse,  boolean mandatory);

  void goToFirstConnection(LoginResponse loginResponse);

}
