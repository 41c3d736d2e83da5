/*
 * Wraps AdriaModule.provideFavBillsPresenter() as a Dagger Factory for FavBillsPresenter, so each
 * get() call asks the held module for a presenter.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.billpayment.favoris.FavBillsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdriaModule_ProvideFavBillsPresenterFactory implements Factory<FavBillsPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideFavBillsPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public FavBillsPresenter get() {
    // Null results fail fast here with a NullPointerException; proxyProvideFavBillsPresenter below
    // returns whatever the module gives, null included.
    return Preconditions.checkNotNull(
        module.provideFavBillsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavBillsPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideFavBillsPresenterFactory(module);
  }

  public static FavBillsPresenter proxyProvideFavBillsPresenter(AdriaModule instance) {
    return instance.provideFavBillsPresenter();
  }
}
