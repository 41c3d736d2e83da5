/*
 * Sets the fragment's presenter field from a Provider. injectMembers throws NullPointerException
 * on a null fragment, then assigns presenterProvider.get(). The static injectPresenter makes the
 * same assignment without that check. create wraps a provider in a new injector.
 */
package adria.com.standardv3.virement.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignVirementFragment_MembersInjector
    implements MembersInjector<SignVirementFragment> {
  public final Provider<SignVirementPresenter> presenterProvider;

  public SignVirementFragment_MembersInjector(Provider<SignVirementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignVirementFragment> create(
      Provider<SignVirementPresenter> presenterProvider) {
    return new SignVirementFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignVirementFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection, so whether fragments share one presenter depends on
    // that provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SignVirementFragment instance, Provider<SignVirementPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
