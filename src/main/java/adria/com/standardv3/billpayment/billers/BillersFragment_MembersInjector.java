/*
 * Supplies a BillersFragment with its presenter for Dagger: the provider given at creation yields
 * the BillersPresenter that injectMembers writes into the fragment's field.
 */
package adria.com.standardv3.billpayment.billers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillersFragment_MembersInjector implements MembersInjector<BillersFragment> {
  public final Provider<BillersPresenter> presenterProvider;

  public BillersFragment_MembersInjector(Provider<BillersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillersFragment> create(
      Provider<BillersPresenter> presenterProvider) {
    return new BillersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillersFragment instance) {
    // A null fragment fails at once with a NullPointerException rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check; it calls get on the provider
   * passed in, not on the stored one.
   */
  public static void injectPresenter(BillersFragment instance,
      Provider<BillersPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
