/*
 * Dagger MembersInjector that fills OrderBankCheckFragment's @Inject presenter field from a
 * Provider, which is why that field must stay non-private.
 */
package adria.com.standardv3.bankcheck.save;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderBankCheckFragment_MembersInjector
    implements MembersInjector<OrderBankCheckFragment> {
  public final Provider<OrderBankCheckPresenter> presenterProvider;

  public OrderBankCheckFragment_MembersInjector(
      Provider<OrderBankCheckPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderBankCheckFragment> create(
      Provider<OrderBankCheckPresenter> presenterProvider) {
    return new OrderBankCheckFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderBankCheckFragment instance) {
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
  public static void injectPresenter(OrderBankCheckFragment instance,
      Provider<OrderBankCheckPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
