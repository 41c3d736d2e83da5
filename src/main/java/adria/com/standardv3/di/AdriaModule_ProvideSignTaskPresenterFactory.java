package adria.com.standardv3.di;

import adria.com.standardv3.tasks.sign.SignTaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link SignTaskPresenter}.
 */
public final class AdriaModule_ProvideSignTaskPresenterFactory implements Factory<SignTaskPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideSignTaskPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public SignTaskPresenter get() {
    return Preconditions.checkNotNull(module.provideSignTaskPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignTaskPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideSignTaskPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideSignTaskPresenter()}.
   */
  public static SignTaskPresenter proxyProvideSignTaskPresenter(AdriaModule instance) {
    return instance.provideSignTaskPresenter();
  }
}
