package adria.com.standardv3.di;

import adria.com.standardv3.retraitGAB.sign.SignRetraitGABPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link SignRetraitGABPresenter}.
 */
public final class AdriaModule_ProvideSignRetraitGABPresenterFactory implements Factory<SignRetraitGABPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideSignRetraitGABPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public SignRetraitGABPresenter get() {
    return Preconditions.checkNotNull(module.provideSignRetraitGABPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignRetraitGABPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideSignRetraitGABPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideSignRetraitGABPresenter()}.
   */
  public static SignRetraitGABPresenter proxyProvideSignRetraitGABPresenter(AdriaModule instance) {
    return instance.provideSignRetraitGABPresenter();
  }
}
