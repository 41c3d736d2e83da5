/*
 * Supplies the fragment's presenter field from a Dagger provider, either through injectMembers on
 * an instance or through the static injectPresenter helper.
 */
package adria.com.standardv3.beneficiaries.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListBeneficiariesFragment_MembersInjector
    implements MembersInjector<ListBeneficiariesFragment> {
  public final Provider<ListBeneficiairesPresenter> presenterProvider;

  public ListBeneficiariesFragment_MembersInjector(
      Provider<ListBeneficiairesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListBeneficiariesFragment> create(
      Provider<ListBeneficiairesPresenter> presenterProvider) {
    return new ListBeneficiariesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListBeneficiariesFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of failing later on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ListBeneficiariesFragment instance,
      Provider<ListBeneficiairesPresenter> presenterProvider) {
    // Unlike injectMembers, this performs no null check on the instance.
    instance.presenter = presenterProvider.get();
  }
}
