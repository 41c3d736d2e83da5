package adria.com.standardv3.di;

import adria.com.standardv3.transfertp2p.edit.SignSuccessEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link SignSuccessEditPresenter}.
 */
public final class AdriaModule_ProvideSignSuccessEditPresenterFactory implements Factory<SignSuccessEditPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideSignSuccessEditPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public SignSuccessEditPresenter get() {
    return Preconditions.checkNotNull(module.provideSignSuccessEditPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignSuccessEditPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideSignSuccessEditPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideSignSuccessEditPresenter()}.
   */
  public static SignSuccessEditPresenter proxyProvideSignSuccessEditPresenter(AdriaModule instance) {
    return instance.provideSignSuccessEditPresenter();
  }
}
