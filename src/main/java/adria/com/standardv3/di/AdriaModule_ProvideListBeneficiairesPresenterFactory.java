/*
 * Serves ListBeneficiairesPresenter through a Dagger Factory backed by
 * AdriaModule.provideListBeneficiairesPresenter(). The instance method guards against null; the
 * static proxy is a bare pass-through for callers that hold a module but no factory.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.beneficiaries.list.ListBeneficiairesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdriaModule_ProvideListBeneficiairesPresenterFactory implements Factory<ListBeneficiairesPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideListBeneficiairesPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public ListBeneficiairesPresenter get() {
    // A null from the module becomes a NullPointerException here, naming the @Provides contract it
    // breaks.
    return Preconditions.checkNotNull(module.provideListBeneficiairesPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListBeneficiairesPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideListBeneficiairesPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideListBeneficiairesPresenter()}.
   */
  public static ListBeneficiairesPresenter proxyProvideListBeneficiairesPresenter(
      AdriaModule instance) {
    return instance.provideListBeneficiairesPresenter();
  }
}
