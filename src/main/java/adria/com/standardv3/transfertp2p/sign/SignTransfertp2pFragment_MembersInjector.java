/*
 * Puts a presenter from the given Provider into SignTransfertp2pFragment's presenter field. Each
 * injection calls get once, so whether fragments share a presenter depends on that provider.
 */
package adria.com.standardv3.transfertp2p.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignTransfertp2pFragment_MembersInjector
    implements MembersInjector<SignTransfertp2pFragment> {
  public final Provider<SignTransfertp2pPresenter> presenterProvider;

  public SignTransfertp2pFragment_MembersInjector(
      Provider<SignTransfertp2pPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignTransfertp2pFragment> create(
      Provider<SignTransfertp2pPresenter> presenterProvider) {
    return new SignTransfertp2pFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignTransfertp2pFragment instance) {
    // A null fragment fails before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SignTransfertp2pFragment instance, Provider<SignTransfertp2pPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
