/*
 * Gives an EnrolementADistanceFragment its presenter by writing the fragment's presenter field
 * from a Provider. This happens either through an injector built by create or through the static
 * injectPresenter helper.
 */
package adria.com.standardv3.enrolementadistance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnrolementADistanceFragment_MembersInjector implements MembersInjector<EnrolementADistanceFragment> {
  public final Provider<EnrolementADistancePresenter> presenterProvider;

  public EnrolementADistanceFragment_MembersInjector(
      Provider<EnrolementADistancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnrolementADistanceFragment> create(
      Provider<EnrolementADistancePresenter> presenterProvider) {
    return new EnrolementADistanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnrolementADistanceFragment instance) {
    // A null fragment is rejected with an explicit message before the provider is called;
    // injectPresenter performs no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      EnrolementADistanceFragment instance, Provider<EnrolementADistancePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
