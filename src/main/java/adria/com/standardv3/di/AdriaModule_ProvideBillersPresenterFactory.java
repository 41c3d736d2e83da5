/*
 * Adapts AdriaModule.provideBillersPresenter to Dagger's Factory interface, with create as a
 * constructor shortcut and a static proxy that calls the module directly.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.billpayment.billers.BillersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdriaModule_ProvideBillersPresenterFactory
    implements Factory<BillersPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideBillersPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  /**
   * Each get call runs the provider again and so returns a new BillersPresenter; a null result
   * fails fast through Preconditions.checkNotNull instead of reaching an injection site.
   */
  @Override
  public BillersPresenter get() {
    return Preconditions.checkNotNull(
        module.provideBillersPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillersPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideBillersPresenterFactory(module);
  }

  /** Proxies {@link AdriaModule#provideBillersPresenter()}. */
  public static BillersPresenter proxyProvideBillersPresenter(AdriaModule instance) {
    return instance.provideBillersPresenter();
  }
}
