/*
 * Connects HomePresenter injection to AdriaModule.provideHomePresenter(): a caller builds the
 * factory with create(), then calls get() each time a presenter is needed.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.home.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link HomePresenter}.
 */
public final class AdriaModule_ProvideHomePresenterFactory implements Factory<HomePresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideHomePresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public HomePresenter get() {
    // Nothing is cached between calls; whether repeated get() calls share an instance is decided
    // by the module method.
    return Preconditions.checkNotNull(module.provideHomePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideHomePresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideHomePresenter()}.
   */
  public static HomePresenter proxyProvideHomePresenter(AdriaModule instance) {
    return instance.provideHomePresenter();
  }
}
