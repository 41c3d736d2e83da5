package adria.com.standardv3.di;

import adria.com.standardv3.favoritelist.EditFavoritePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link EditFavoritePresenter}.
 */
public final class AdriaModule_ProvideeditFavoritePresenterFactory implements Factory<EditFavoritePresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideeditFavoritePresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public EditFavoritePresenter get() {
    return Preconditions.checkNotNull(module.provideeditFavoritePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditFavoritePresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideeditFavoritePresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideeditFavoritePresenter()}.
   */
  public static EditFavoritePresenter proxyProvideeditFavoritePresenter(AdriaModule instance) {
    return instance.provideeditFavoritePresenter();
  }
}
