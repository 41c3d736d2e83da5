/*
 * Exposes AdriaModule.provideRetraitGABPresenter() as a Dagger Factory for RetraitGABPresenter;
 * the factory is a thin holder for one module and adds only a null check.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.retraitGAB.save.RetraitGABPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdriaModule_ProvideRetraitGABPresenterFactory implements Factory<RetraitGABPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideRetraitGABPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public RetraitGABPresenter get() {
    return Preconditions.checkNotNull(module.provideRetraitGABPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetraitGABPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideRetraitGABPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideRetraitGABPresenter()}.
   */
  public static RetraitGABPresenter proxyProvideRetraitGABPresenter(AdriaModule instance) {
    // Called directly with a module instance, this returns the module's result unchecked, so it
    // can return null where get() would throw.
    return instance.provideRetraitGABPresenter();
  }
}
