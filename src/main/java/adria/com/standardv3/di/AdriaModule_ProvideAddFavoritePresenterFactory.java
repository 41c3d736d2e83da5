/*
 * Wraps AdriaModule.provideAddFavoritePresenter as a Dagger Factory. get calls the module each
 * time and turns a null result into a NullPointerException carrying the message shown, create
 * builds a factory around a module, and the static proxy calls the provider directly with no null
 * check.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.favoritelist.AddFavoritePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdriaModule_ProvideAddFavoritePresenterFactory
    implements Factory<AddFavoritePresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideAddFavoritePresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public AddFavoritePresenter get() {
    return Preconditions.checkNotNull(
        module.provideAddFavoritePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddFavoritePresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideAddFavoritePresenterFactory(module);
  }

  /** Proxies {@link AdriaModule#provideAddFavoritePresenter()}. */
  public static AddFavoritePresenter proxyProvideAddFavoritePresenter(AdriaModule instance) {
    return instance.provideAddFavoritePresenter();
  }
}
