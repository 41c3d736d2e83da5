/*
 * Hands OrderCheckbookPresenter instances to Dagger by delegating to
 * AdriaModule.provideCheckbookPresenter(). get() is the checked route used through the Factory
 * interface, while the static proxy calls the same module method with no check.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.checkbook.save.OrderCheckbookPresenter;

import dagger.internal.Factory;

public final class AdriaModule_ProvideCheckbookPresenterFactory implements Factory<OrderCheckbookPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideCheckbookPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public OrderCheckbookPresenter get() {
    // Each call asks the module again; no instance is kept here, so whether a presenter is reused
    // depends only on the module.
    OrderCheckbookPresenter provided = module.provideCheckbookPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OrderCheckbookPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideCheckbookPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideCheckbookPresenter()}.
   */
  public static OrderCheckbookPresenter proxyProvideCheckbookPresenter(AdriaModule instance) {
    return instance.provideCheckbookPresenter();
  }
}
