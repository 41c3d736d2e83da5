/*
 * Fills CompteRenduFragment.presenter from a Dagger Provider. injectMembers rejects a null
 * fragment and asks the provider each time it is called, so the fragment gets whatever instance
 * the provider's scope supplies.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse.compteRendu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompteRenduFragment_MembersInjector implements MembersInjector<CompteRenduFragment> {
  public final Provider<CompteRenduPresenter> presenterProvider;

  public CompteRenduFragment_MembersInjector(Provider<CompteRenduPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompteRenduFragment> create(
      Provider<CompteRenduPresenter> presenterProvider) {
    return new CompteRenduFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompteRenduFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the public field directly, which is why presenter cannot be private.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CompteRenduFragment instance,
      Provider<CompteRenduPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
