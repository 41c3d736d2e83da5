/*
 * Adapts AdriaModule.provideFavoriteListPresenter() to Dagger's Factory interface for
 * FavoriteListPresenter; create() builds the factory around a module and get() delegates to it on
 * demand.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.favoritelist.FavoriteListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdriaModule_ProvideFavoriteListPresenterFactory implements Factory<FavoriteListPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideFavoriteListPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public FavoriteListPresenter get() {
    return Preconditions.checkNotNull(
        module.provideFavoriteListPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoriteListPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideFavoriteListPresenterFactory(module);
  }

  public static FavoriteListPresenter proxyProvideFavoriteListPresenter(AdriaModule instance) {
    // Direct call for code that already holds a module; unlike get(), nothing here rejects a null
    // result.
    return instance.provideFavoriteListPresenter();
  }
}
