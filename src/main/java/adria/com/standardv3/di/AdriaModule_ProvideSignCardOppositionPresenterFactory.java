/*
 * Supplies SignCardOppositionPresenter to Dagger by forwarding to
 * AdriaModule.provideSignCardOppositionPresenter(). create() and the constructor both yield a
 * factory around the given module; get() then calls the module and refuses a null result.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.opposition.card.sign.SignCardOppositionPresenter;

import dagger.internal.Factory;

public final class AdriaModule_ProvideSignCardOppositionPresenterFactory implements Factory<SignCardOppositionPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideSignCardOppositionPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public SignCardOppositionPresenter get() {
    SignCardOppositionPresenter provided = module.provideSignCardOppositionPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SignCardOppositionPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideSignCardOppositionPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideSignCardOppositionPresenter()}.
   */
  public static SignCardOppositionPresenter proxyProvideSignCardOppositionPresenter(
      AdriaModule instance) {
    // Bypasses the factory entirely: the given module is called directly and its result, even
    // null, goes back to the caller.
    return instance.provideSignCardOppositionPresenter();
  }
}
