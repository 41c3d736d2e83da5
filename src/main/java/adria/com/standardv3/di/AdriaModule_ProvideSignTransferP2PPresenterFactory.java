package adria.com.standardv3.di;

import adria.com.standardv3.transfertp2p.sign.SignTransfertp2pPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link SignTransfertp2pPresenter}.
 */
public final class AdriaModule_ProvideSignTransferP2PPresenterFactory implements Factory<SignTransfertp2pPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideSignTransferP2PPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public SignTransfertp2pPresenter get() {
    return Preconditions.checkNotNull(module.provideSignTransferP2PPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignTransfertp2pPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideSignTransferP2PPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideSignTransferP2PPresenter()}.
   */
  public static SignTransfertp2pPresenter proxyProvideSignTransferP2PPresenter(AdriaModule instance) {
    return instance.provideSignTransferP2PPresenter();
  }
}
