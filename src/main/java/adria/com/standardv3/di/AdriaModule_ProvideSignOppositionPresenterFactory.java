package adria.com.standardv3.di;

import adria.com.standardv3.opposition.wallet.sign.SignOppositionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link SignOppositionPresenter}.
 */
public final class AdriaModule_ProvideSignOppositionPresenterFactory implements Factory<SignOppositionPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideSignOppositionPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public SignOppositionPresenter get() {
    return Preconditions.checkNotNull(module.provideSignOppositionPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignOppositionPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideSignOppositionPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideSignOppositionPresenter()}.
   */
  public static SignOppositionPresenter proxyProvideSignOppositionPresenter(AdriaModule instance) {
    return instance.provideSignOppositionPresenter();
  }
}
