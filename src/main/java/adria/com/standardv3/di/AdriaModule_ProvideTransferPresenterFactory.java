package adria.com.standardv3.di;

import adria.com.standardv3.virement.save.VirementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link VirementPresenter}.
 */
public final class AdriaModule_ProvideTransferPresenterFactory implements Factory<VirementPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideTransferPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public VirementPresenter get() {
    return Preconditions.checkNotNull(module.provideTransferPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VirementPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideTransferPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideTransferPresenter()}.
   */
  public static VirementPresenter proxyProvideTransferPresenter(AdriaModule instance) {
    return instance.provideTransferPresenter();
  }
}
