/*
 * Makes EnrolementDeMassePresenter injectable by wrapping
 * AdriaModule.provideEnrollementDeMassePresenter() in a Dagger Factory. Callers obtain the factory
 * through create(), then call get() whenever a presenter is needed; the module is consulted on
 * each call.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.firstconnection.enrolementDeMasse.EnrolementDeMassePresenter;

import dagger.internal.Factory;

public final class AdriaModule_ProvideEnrollementDeMassePresenterFactory implements Factory<EnrolementDeMassePresenter> {
  /**
   * Set once by the constructor and never reassigned; a null module here makes get() fail with a
   * NullPointerException on first use.
   */
  public final AdriaModule module;

  public AdriaModule_ProvideEnrollementDeMassePresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public EnrolementDeMassePresenter get() {
    EnrolementDeMassePresenter provided = module.provideEnrollementDeMassePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EnrolementDeMassePresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideEnrollementDeMassePresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideEnrollementDeMassePresenter()}.
   */
  public static EnrolementDeMassePresenter proxyProvideEnrollementDeMassePresenter(
      AdriaModule instance) {
    return instance.provideEnrollementDeMassePresenter();
  }
}
