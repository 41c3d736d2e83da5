/*
 * Sets the presenter field of a FormVirementFragment from a Provider. create and the constructor
 * store the provider. injectMembers rejects a null fragment and then assigns a presenter from the
 * provider, and injectPresenter makes the same assignment without the null check.
 */
package adria.com.standardv3.virement.save.form;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormVirementFragment_MembersInjector implements MembersInjector<FormVirementFragment> {
  public final Provider<FormVirementPresenter> presenterProvider;

  public FormVirementFragment_MembersInjector(Provider<FormVirementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FormVirementFragment> create(
      Provider<FormVirementPresenter> presenterProvider) {
    return new FormVirementFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FormVirementFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FormVirementFragment instance, Provider<FormVirementPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
