/*
 * Supplies FormVirementPresenter to Dagger through a Factory whose get() forwards to
 * AdriaModule.provideFormTransferPresenter(); the module method and the presenter type carry
 * different names but are bound together here.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.virement.save.form.FormVirementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link FormVirementPresenter}.
 */
public final class AdriaModule_ProvideFormTransferPresenterFactory implements Factory<FormVirementPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideFormTransferPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public FormVirementPresenter get() {
    return Preconditions.checkNotNull(module.provideFormTransferPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FormVirementPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideFormTransferPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideFormTransferPresenter()}.
   */
  public static FormVirementPresenter proxyProvideFormTransferPresenter(AdriaModule instance) {
    // Same module call as get(), but static and without the null check, so a null presenter is
    // returned as is.
    return instance.provideFormTransferPresenter();
  }
}
