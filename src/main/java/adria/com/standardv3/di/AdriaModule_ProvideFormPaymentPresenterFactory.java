/*
 * Lets Dagger supply FormPaymentPresenter by forwarding to
 * AdriaModule.provideFormPaymentPresenter(). The factory holds one module reference, set at
 * construction, and each get() produces its result from that module alone.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.billpayment.form.FormPaymentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link FormPaymentPresenter}.
 */
public final class AdriaModule_ProvideFormPaymentPresenterFactory implements Factory<FormPaymentPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideFormPaymentPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public FormPaymentPresenter get() {
    // The module result is null-checked before return, so a missing presenter surfaces here as a
    // NullPointerException rather than later at its first use.
    return Preconditions.checkNotNull(module.provideFormPaymentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FormPaymentPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideFormPaymentPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideFormPaymentPresenter()}.
   */
  public static FormPaymentPresenter proxyProvideFormPaymentPresenter(AdriaModule instance) {
    return instance.provideFormPaymentPresenter();
  }
}
