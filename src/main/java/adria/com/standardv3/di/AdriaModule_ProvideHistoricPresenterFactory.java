/*
 * Provides HistoricPresenter to Dagger by forwarding get() to
 * AdriaModule.provideHistoricPresenter() on the stored module, with a null guard on that route.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.historic.HistoricPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdriaModule_ProvideHistoricPresenterFactory implements Factory<HistoricPresenter> {
  /**
   * Final reference fixed at construction and read by each get() call; the static proxy takes its
   * module as an argument instead.
   */
  public final AdriaModule module;

  public AdriaModule_ProvideHistoricPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public HistoricPresenter get() {
    return Preconditions.checkNotNull(module.provideHistoricPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoricPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideHistoricPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideHistoricPresenter()}.
   */
  public static HistoricPresenter proxyProvideHistoricPresenter(AdriaModule instance) {
    return instance.provideHistoricPresenter();
  }
}
