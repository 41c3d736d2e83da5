/*
 * Fills the fragment's presenter field from a Dagger provider, and is reached through the
 * component's inject call in onCreateView. Each injection asks the provider again, so whether
 * presenters are shared depends on the provider's scope.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnrolementDeMasseFragment_MembersInjector
    implements MembersInjector<EnrolementDeMasseFragment> {
  public final Provider<EnrolementDeMassePresenter> presenterProvider;

  public EnrolementDeMasseFragment_MembersInjector(
      Provider<EnrolementDeMassePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnrolementDeMasseFragment> create(
      Provider<EnrolementDeMassePresenter> presenterProvider) {
    return new EnrolementDeMasseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnrolementDeMasseFragment instance) {
    // A null instance fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A static form of the same assignment, without the null check.
   */
  public static void injectPresenter(
      EnrolementDeMasseFragment instance,
      Provider<EnrolementDeMassePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
