/*
 * Dagger members injector for RecupDemandFragment. It holds a presenter provider and, on
 * injection, sets the fragment's public presenter field from presenterProvider.get(). A null
 * fragment is rejected with NullPointerException; the static injectPresenter makes the same
 * assignment without that check.
 */
package adria.com.standardv3.recharges.recup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecupDemandFragment_MembersInjector implements MembersInjector<RecupDemandFragment> {
  public final Provider<RecupDemandPresenter> presenterProvider;

  public RecupDemandFragment_MembersInjector(Provider<RecupDemandPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecupDemandFragment> create(
      Provider<RecupDemandPresenter> presenterProvider) {
    return new RecupDemandFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecupDemandFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RecupDemandFragment instance,
      Provider<RecupDemandPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
