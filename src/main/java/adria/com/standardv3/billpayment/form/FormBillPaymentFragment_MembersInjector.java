/*
 * Dagger members injector that sets the presenter field of FormBillPaymentFragment from a
 * Provider; injectMembers rejects a null instance, while the static injectPresenter assigns
 * without that check.
 */
package adria.com.standardv3.billpayment.form;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormBillPaymentFragment_MembersInjector implements MembersInjector<FormBillPaymentFragment> {
  public final Provider<FormPaymentPresenter> presenterProvider;

  public FormBillPaymentFragment_MembersInjector(Provider<FormPaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FormBillPaymentFragment> create(
      Provider<FormPaymentPresenter> presenterProvider) {
    return new FormBillPaymentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FormBillPaymentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one presenter depends on that
    // provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FormBillPaymentFragment instance, Provider<FormPaymentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
