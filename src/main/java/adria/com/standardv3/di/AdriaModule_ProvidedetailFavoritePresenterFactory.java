package adria.com.standardv3.di;

import adria.com.standardv3.favoritelist.DetailFavoritePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link DetailFavoritePresenter}.
 */
public final class AdriaModule_ProvidedetailFavoritePresenterFactory implements Factory<DetailFavoritePresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvidedetailFavoritePresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public DetailFavoritePresenter get() {
    return Preconditions.checkNotNull(module.providedetailFavoritePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailFavoritePresenter> create(AdriaModule module) {
    return new AdriaModule_ProvidedetailFavoritePresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#providedetailFavoritePresenter()}.
   */
  public static DetailFavoritePresenter proxyProvidedetailFavoritePresenter(AdriaModule instance) {
    return instance.providedetailFavoritePresenter();
  }
}
