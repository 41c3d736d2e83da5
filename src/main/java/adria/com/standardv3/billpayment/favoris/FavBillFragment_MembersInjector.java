/*
 * Supplies the fragment's presenter field from a provider. create wraps the provider, and
 * injectMembers rejects a null fragment and asks the provider for a presenter on each call, so
 * whether fragments share one presenter depends on the provider's scope.
 */
package adria.com.standardv3.billpayment.favoris;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavBillFragment_MembersInjector implements MembersInjector<FavBillFragment> {
  public final Provider<FavBillsPresenter> presenterProvider;

  public FavBillFragment_MembersInjector(Provider<FavBillsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavBillFragment> create(
      Provider<FavBillsPresenter> presenterProvider) {
    return new FavBillFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FavBillFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(FavBillFragment instance,
      Provider<FavBillsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
