/*
 * Dagger MembersInjector that fills SignBankCheckFragment's @Inject presenter field from a
 * Provider, which is why that field must stay non-private.
 */
package adria.com.standardv3.bankcheck.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignBankCheckFragment_MembersInjector
    implements MembersInjector<SignBankCheckFragment> {
  public final Provider<SignBankCheckPresenter> presenterProvider;

  public SignBankCheckFragment_MembersInjector(Provider<SignBankCheckPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignBankCheckFragment> create(
      Provider<SignBankCheckPresenter> presenterProvider) {
    return new SignBankCheckFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignBankCheckFragment instance) {
    // A null target is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; whether that yields a new presenter depends on how
    // it is bound.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectPresenter(SignBankCheckFragment instance,
      Provider<SignBankCheckPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
