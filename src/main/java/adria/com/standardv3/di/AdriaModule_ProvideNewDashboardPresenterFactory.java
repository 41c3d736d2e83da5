/*
 * Delegates NewDashboardPresenter creation to AdriaModule.provideNewDashboardPresenter(), packaged
 * as a Dagger Factory with a checked get() and an unchecked static proxy.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.dashboard.newDashboard.NewDashboardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdriaModule_ProvideNewDashboardPresenterFactory implements Factory<NewDashboardPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideNewDashboardPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public NewDashboardPresenter get() {
    // The presenter is returned only if it is non-null; a null module result raises a
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(
            module.provideNewDashboardPresenter(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewDashboardPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideNewDashboardPresenterFactory(module);
  }

  public static NewDashboardPresenter proxyProvideNewDashboardPresenter(AdriaModule instance) {
    return instance.provideNewDashboardPresenter();
  }
}
