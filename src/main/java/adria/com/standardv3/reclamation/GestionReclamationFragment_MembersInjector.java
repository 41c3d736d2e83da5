/*
 * Sets the fragment's presenter field from a Provider, taking a new value from it each time
 * members are injected.
 */
package adria.com.standardv3.reclamation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GestionReclamationFragment_MembersInjector
    implements MembersInjector<GestionReclamationFragment> {
  public final Provider<GestionReclamationPresenter> presenterProvider;

  public GestionReclamationFragment_MembersInjector(Provider<GestionReclamationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GestionReclamationFragment> create(Provider<GestionReclamationPresenter> presenterProvider) {
    return new GestionReclamationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GestionReclamationFragment instance) {
    // Null is rejected here, while the static injectPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(GestionReclamationFragment instance, Provider<GestionReclamationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
