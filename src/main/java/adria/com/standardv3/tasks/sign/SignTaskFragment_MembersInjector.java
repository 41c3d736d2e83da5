/*
 * Sets the presenter field of a SignTaskFragment from a Provider.
 */
package adria.com.standardv3.tasks.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignTaskFragment_MembersInjector implements MembersInjector<SignTaskFragment> {
  public final Provider<SignTaskPresenter> presenterProvider;

  public SignTaskFragment_MembersInjector(Provider<SignTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignTaskFragment> create(
      Provider<SignTaskPresenter> presenterProvider) {
    return new SignTaskFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignTaskFragment instance) {
    // injectMembers rejects a null fragment with a NullPointerException, while the static
    // injectPresenter sets the field without that check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SignTaskFragment instance, Provider<SignTaskPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
