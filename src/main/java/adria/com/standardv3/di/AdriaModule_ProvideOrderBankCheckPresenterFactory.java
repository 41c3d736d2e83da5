/*
 * Makes OrderBankCheckPresenter available to Dagger by forwarding to
 * AdriaModule.provideOrderBankCheckPresenter(). The module is stored once, and both get() and the
 * static proxy end in that same provide method.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.bankcheck.save.OrderBankCheckPresenter;

import dagger.internal.Factory;

public final class AdriaModule_ProvideOrderBankCheckPresenterFactory implements Factory<OrderBankCheckPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideOrderBankCheckPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public OrderBankCheckPresenter get() {
    OrderBankCheckPresenter provided = module.provideOrderBankCheckPresenter();
    // The explicit check turns a null result into a NullPointerException at this point; the proxy
    // below has no such check.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OrderBankCheckPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideOrderBankCheckPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideOrderBankCheckPresenter()}.
   */
  public static OrderBankCheckPresenter proxyProvideOrderBankCheckPresenter(AdriaModule instance) {
    return instance.provideOrderBankCheckPresenter();
  }
}
