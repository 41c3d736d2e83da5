/*
 * Binds EditRibPresenter to AdriaModule.provideRibPresenter() through a Dagger Factory; the names
 * differ between the method and the type, but this class is where they meet.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.rib.EditRibPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdriaModule_ProvideRibPresenterFactory implements Factory<EditRibPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideRibPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public EditRibPresenter get() {
    // checkNotNull passes a non-null presenter through and throws a NullPointerException
    // otherwise.
    return Preconditions.checkNotNull(module.provideRibPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditRibPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideRibPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideRibPresenter()}.
   */
  public static EditRibPresenter proxyProvideRibPresenter(AdriaModule instance) {
    return instance.provideRibPresenter();
  }
}
