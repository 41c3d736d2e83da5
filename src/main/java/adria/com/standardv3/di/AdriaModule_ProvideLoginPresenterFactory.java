/*
 * Routes LoginPresenter requests from Dagger to AdriaModule.provideLoginPresenter() on a module
 * captured when the factory is made.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link LoginPresenter}.
 */
public final class AdriaModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideLoginPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public LoginPresenter get() {
    // Each get() calls the module method again and checks the result for null, throwing a
    // NullPointerException with the quoted message when the module returns none.
    return Preconditions.checkNotNull(module.provideLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideLoginPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideLoginPresenter()}.
   */
  public static LoginPresenter proxyProvideLoginPresenter(AdriaModule instance) {
    return instance.provideLoginPresenter();
  }
}
