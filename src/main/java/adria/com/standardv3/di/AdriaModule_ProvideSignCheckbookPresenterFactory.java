package adria.com.standardv3.di;

import adria.com.standardv3.checkbook.sign.SignDemandeChequierPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link SignDemandeChequierPresenter}.
 */
public final class AdriaModule_ProvideSignCheckbookPresenterFactory implements Factory<SignDemandeChequierPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideSignCheckbookPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public SignDemandeChequierPresenter get() {
    return Preconditions.checkNotNull(module.provideSignCheckbookPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignDemandeChequierPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideSignCheckbookPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideSignCheckbookPresenter()}.
   */
  public static SignDemandeChequierPresenter proxyProvideSignCheckbookPresenter(AdriaModule instance) {
    return instance.provideSignCheckbookPresenter();
  }
}
