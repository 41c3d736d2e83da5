/*
 * Wraps AdriaModule.provideSignBeneficiaryPresenter() in a Dagger Factory for
 * SignBeneficiaryPresenter. A factory made with create() keeps the module and asks it for a
 * presenter on every get(), rejecting null; the static proxy makes the same call unchecked.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.beneficiaries.sign.SignBeneficiaryPresenter;

import dagger.internal.Factory;

public final class AdriaModule_ProvideSignBeneficiaryPresenterFactory implements Factory<SignBeneficiaryPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideSignBeneficiaryPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public SignBeneficiaryPresenter get() {
    // Read into a local so it can be checked before being returned.
    SignBeneficiaryPresenter provided = module.provideSignBeneficiaryPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SignBeneficiaryPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideSignBeneficiaryPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideSignBeneficiaryPresenter()}.
   */
  public static SignBeneficiaryPresenter proxyProvideSignBeneficiaryPresenter(AdriaModule instance) {
    return instance.provideSignBeneficiaryPresenter();
  }
}
