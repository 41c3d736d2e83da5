/*
 * Fills MainActivity's presenter field from a Provider of HomePresenter. injectMembers rejects a
 * null activity with a NullPointerException and then assigns a value from the provider. The static
 * injectPresenter makes the same assignment without that check. Each call takes a new get() from
 * the provider, so whether activities share a presenter depends on how the provider is scoped.
 */
package adria.com.standardv3.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public final Provider<HomePresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<HomePresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MainActivity instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
