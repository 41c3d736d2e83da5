/*
 * Dagger members injector that fills the fragment's presenter field from a provider. injectMembers
 * rejects a null instance and then assigns a fresh provider result. The static injectPresenter
 * makes the same assignment without the null check.
 */
package adria.com.standardv3.transfertp2p.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignRejectedEditFragment_MembersInjector
    implements MembersInjector<SignRejectedEditFragment> {
  public final Provider<SignSuccessEditPresenter> presenterProvider;

  public SignRejectedEditFragment_MembersInjector(
      Provider<SignSuccessEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignRejectedEditFragment> create(
      Provider<SignSuccessEditPresenter> presenterProvider) {
    return new SignRejectedEditFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignRejectedEditFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // onCreateView builds its own presenter only when this assignment has not happened.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SignRejectedEditFragment instance, Provider<SignSuccessEditPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
