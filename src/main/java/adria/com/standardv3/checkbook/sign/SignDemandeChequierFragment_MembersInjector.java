/*
 * Dagger member injector that fills the fragment's presenter field from a Provider. injectMembers
 * rejects a null fragment; the static injectPresenter does the same assignment without that check.
 * Each call asks the provider again, so whether the presenter is shared depends on the provider's
 * scope.
 */
package adria.com.standardv3.checkbook.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignDemandeChequierFragment_MembersInjector implements MembersInjector<SignDemandeChequierFragment> {
  public final Provider<SignDemandeChequierPresenter> presenterProvider;

  public SignDemandeChequierFragment_MembersInjector(
      Provider<SignDemandeChequierPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignDemandeChequierFragment> create(
      Provider<SignDemandeChequierPresenter> presenterProvider) {
    return new SignDemandeChequierFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignDemandeChequierFragment instance) {
    // A null target fails fast with a clear message instead of an NPE on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SignDemandeChequierFragment instance,
      Provider<SignDemandeChequierPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
