/*
 * Fills a SignSuccessFragment's presenter field from a Provider, which is how the fragment's
 * @Inject field receives its SignSuccessPresenter.
 */
package adria.com.standardv3.common.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignSuccessFragment_MembersInjector
    implements MembersInjector<SignSuccessFragment> {
  public final Provider<SignSuccessPresenter> presenterProvider;

  public SignSuccessFragment_MembersInjector(Provider<SignSuccessPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignSuccessFragment> create(
      Provider<SignSuccessPresenter> presenterProvider) {
    return new SignSuccessFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignSuccessFragment instance) {
    // Rejects a null fragment with an explicit exception; otherwise it asks the provider for a
    // presenter on every call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but with no null check on the fragment.
   */
  public static void injectPresenter(SignSuccessFragment instance,
      Provider<SignSuccessPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
