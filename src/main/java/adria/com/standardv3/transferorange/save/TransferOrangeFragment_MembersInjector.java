/*
 * Fills TransferOrangeFragment's injected presenter field with a TransferOrangePresenter obtained
 * from a Dagger Provider. A new value is taken from the provider on each injection.
 */
package adria.com.standardv3.transferorange.save;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferOrangeFragment_MembersInjector implements MembersInjector<TransferOrangeFragment> {
  public final Provider<TransferOrangePresenter> presenterProvider;

  public TransferOrangeFragment_MembersInjector(Provider<TransferOrangePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransferOrangeFragment> create(Provider<TransferOrangePresenter> presenterProvider) {
    return new TransferOrangeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransferOrangeFragment instance) {
    // Fails fast with a message instead of letting the field assignment throw.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that does the same assignment without the null check.
   */
  public static void injectPresenter(TransferOrangeFragment instance, Provider<TransferOrangePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
