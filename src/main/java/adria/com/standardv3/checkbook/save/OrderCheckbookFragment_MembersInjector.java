/*
 * Dagger members injector that fills the fragment's presenter field from a provider. injectMembers
 * rejects a null instance with a NullPointerException. The static injectPresenter makes the same
 * assignment without that check.
 */
package adria.com.standardv3.checkbook.save;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCheckbookFragment_MembersInjector implements MembersInjector<OrderCheckbookFragment> {
  public final Provider<OrderCheckbookPresenter> presenterProvider;

  public OrderCheckbookFragment_MembersInjector(Provider<OrderCheckbookPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderCheckbookFragment> create(
      Provider<OrderCheckbookPresenter> presenterProvider) {
    return new OrderCheckbookFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderCheckbookFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on each call; whether it is a new presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderCheckbookFragment instance, Provider<OrderCheckbookPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
