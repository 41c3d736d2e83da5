/*
 * Fills SignBeneficiaryFragment's presenter field from a Dagger Provider. create builds the
 * injector, and injectMembers rejects a null instance with a NullPointerException before assigning
 * presenterProvider.get().
 */
package adria.com.standardv3.beneficiaries.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignBeneficiaryFragment_MembersInjector implements MembersInjector<SignBeneficiaryFragment> {
  public final Provider<SignBeneficiaryPresenter> presenterProvider;

  public SignBeneficiaryFragment_MembersInjector(
      Provider<SignBeneficiaryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignBeneficiaryFragment> create(
      Provider<SignBeneficiaryPresenter> presenterProvider) {
    return new SignBeneficiaryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignBeneficiaryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that assigns the presenter without the explicit null check, so a null instance
   * fails on the field write instead.
   */
  public static void injectPresenter(SignBeneficiaryFragment instance,
      Provider<SignBeneficiaryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
