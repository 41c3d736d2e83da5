/*
 * Exposes AdriaModule.provideCompteRenduPresenter() as a Dagger Factory for CompteRenduPresenter.
 * create() wraps a module, get() pulls a presenter from it on demand, and the static proxy makes
 * the same call without the null guard.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.firstconnection.enrolementDeMasse.compteRendu.CompteRenduPresenter;

import dagger.internal.Factory;

public final class AdriaModule_ProvideCompteRenduPresenterFactory implements Factory<CompteRenduPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideCompteRenduPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public CompteRenduPresenter get() {
    CompteRenduPresenter provided = module.provideCompteRenduPresenter();
    // A null from the module stops here with a NullPointerException rather than passing on to
    // whatever asked for the presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CompteRenduPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideCompteRenduPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideCompteRenduPresenter()}.
   */
  public static CompteRenduPresenter proxyProvideCompteRenduPresenter(AdriaModule instance) {
    return instance.provideCompteRenduPresenter();
  }
}
