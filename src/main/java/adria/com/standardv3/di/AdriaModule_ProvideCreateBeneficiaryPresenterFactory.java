/*
 * Bridges AdriaModule.provideCreateBeneficiaryPresenter() to Dagger's Factory contract so
 * CreateBeneficiaryPresenter can be injected. The module passed to create() or the constructor is
 * held for the factory's lifetime and queried each time get() runs.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.beneficiaries.save.CreateBeneficiaryPresenter;

import dagger.internal.Factory;

public final class AdriaModule_ProvideCreateBeneficiaryPresenterFactory implements Factory<CreateBeneficiaryPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideCreateBeneficiaryPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public CreateBeneficiaryPresenter get() {
    CreateBeneficiaryPresenter provided = module.provideCreateBeneficiaryPresenter();
    // Null is rejected here; the proxy method below skips this check and would pass a null
    // straight to its caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CreateBeneficiaryPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideCreateBeneficiaryPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideCreateBeneficiaryPresenter()}.
   */
  public static CreateBeneficiaryPresenter proxyProvideCreateBeneficiaryPresenter(
      AdriaModule instance) {
    return instance.provideCreateBeneficiaryPresenter();
  }
}
