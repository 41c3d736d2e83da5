/*
 * Gives a FormPaymentActivity its presenter by taking one from the given provider, either through
 * injectMembers on an instance or through the static injectPresenter. Each call asks the provider
 * again, so whether activities share a presenter depends on the provider.
 */
package adria.com.standardv3.billpayment.form;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormPaymentActivity_MembersInjector
    implements MembersInjector<FormPaymentActivity> {
  public final Provider<FormPaymentPresenter> presenterProvider;

  public FormPaymentActivity_MembersInjector(Provider<FormPaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FormPaymentActivity> create(
      Provider<FormPaymentPresenter> presenterProvider) {
    return new FormPaymentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FormPaymentActivity instance) {
    // Only injectMembers checks for null; injectPresenter writes to instance directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FormPaymentActivity instance, Provider<FormPaymentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
