package adria.com.standardv3.di;

import adria.com.standardv3.transferorange.save.TransferOrangePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link TransferOrangePresenter}.
 */
public final class AdriaModule_ProvideTransferOrangePresenterFactory implements Factory<TransferOrangePresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideTransferOrangePresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public TransferOrangePresenter get() {
    return Preconditions.checkNotNull(module.provideTransferOrangePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransferOrangePresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideTransferOrangePresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideTransferOrangePresenter()}.
   */
  public static TransferOrangePresenter proxyProvideTransferOrangePresenter(AdriaModule instance) {
    return instance.provideTransferOrangePresenter();
  }
}
