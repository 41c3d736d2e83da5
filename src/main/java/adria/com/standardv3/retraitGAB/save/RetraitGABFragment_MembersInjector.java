/*
 * Supplies RetraitGABFragment with its presenter. Each injection takes a value from the provider
 * and stores it in the presenter field, through either injectMembers or the static
 * injectPresenter.
 */
package adria.com.standardv3.retraitGAB.save;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetraitGABFragment_MembersInjector
    implements MembersInjector<RetraitGABFragment> {
  public final Provider<RetraitGABPresenter> presenterProvider;

  public RetraitGABFragment_MembersInjector(Provider<RetraitGABPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RetraitGABFragment> create(
      Provider<RetraitGABPresenter> presenterProvider) {
    return new RetraitGABFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RetraitGABFragment instance) {
    // A null fragment is rejected at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectPresenter(RetraitGABFragment instance,
      Provider<RetraitGABPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
