/*
 * Supplies the presenter field of CreateBeneficiaryFragment from a Dagger Provider. injectMembers
 * rejects a null fragment with a NullPointerException, while the static injectPresenter assigns
 * the field without that check. Each call asks the provider for a value, so whether fragments
 * share a presenter depends on how that provider is scoped.
 */
package adria.com.standardv3.beneficiaries.save;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBeneficiaryFragment_MembersInjector implements MembersInjector<CreateBeneficiaryFragment> {
  public final Provider<CreateBeneficiaryPresenter> presenterProvider;

  public CreateBeneficiaryFragment_MembersInjector(
      Provider<CreateBeneficiaryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateBeneficiaryFragment> create(
      Provider<CreateBeneficiaryPresenter> presenterProvider) {
    return new CreateBeneficiaryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateBeneficiaryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CreateBeneficiaryFragment instance,
      Provider<CreateBeneficiaryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
