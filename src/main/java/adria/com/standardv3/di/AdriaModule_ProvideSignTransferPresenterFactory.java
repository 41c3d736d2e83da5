package adria.com.standardv3.di;

import adria.com.standardv3.virement.sign.SignVirementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link SignVirementPresenter}.
 */
public final class AdriaModule_ProvideSignTransferPresenterFactory implements Factory<SignVirementPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideSignTransferPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public SignVirementPresenter get() {
    return Preconditions.checkNotNull(module.provideSignTransferPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignVirementPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideSignTransferPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideSignTransferPresenter()}.
   */
  public static SignVirementPresenter proxyProvideSignTransferPresenter(AdriaModule instance) {
    return instance.provideSignTransferPresenter();
  }
}
