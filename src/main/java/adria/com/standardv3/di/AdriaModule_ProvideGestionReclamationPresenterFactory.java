/*
 * Turns AdriaModule.provideGestionReclamationPresenter() into a Dagger Factory for
 * GestionReclamationPresenter. create() and the constructor do nothing but store the module; all
 * work happens later when get() or the static proxy runs.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.reclamation.GestionReclamationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdriaModule_ProvideGestionReclamationPresenterFactory implements Factory<GestionReclamationPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideGestionReclamationPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public GestionReclamationPresenter get() {
    // Throws a NullPointerException with the quoted message if the module returns null; otherwise
    // the presenter passes through untouched.
    return Preconditions.checkNotNull(module.provideGestionReclamationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GestionReclamationPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideGestionReclamationPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideGestionReclamationPresenter()}.
   */
  public static GestionReclamationPresenter proxyProvideGestionReclamationPresenter(
      AdriaModule instance) {
    return instance.provideGestionReclamationPresenter();
  }
}
