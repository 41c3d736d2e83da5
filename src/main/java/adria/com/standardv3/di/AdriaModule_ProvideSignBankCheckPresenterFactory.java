/*
 * Provides SignBankCheckPresenter through a Dagger Factory that calls
 * AdriaModule.provideSignBankCheckPresenter() each time get() runs, holding no presenter of its
 * own between calls.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.bankcheck.sign.SignBankCheckPresenter;

import dagger.internal.Factory;

public final class AdriaModule_ProvideSignBankCheckPresenterFactory implements Factory<SignBankCheckPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideSignBankCheckPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public SignBankCheckPresenter get() {
    SignBankCheckPresenter provided = module.provideSignBankCheckPresenter();
    // Guarding here means a module that returns null fails at lookup with a NullPointerException;
    // the static proxy skips the guard and may return null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SignBankCheckPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideSignBankCheckPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideSignBankCheckPresenter()}.
   */
  public static SignBankCheckPresenter proxyProvideSignBankCheckPresenter(AdriaModule instance) {
    return instance.provideSignBankCheckPresenter();
  }
}
