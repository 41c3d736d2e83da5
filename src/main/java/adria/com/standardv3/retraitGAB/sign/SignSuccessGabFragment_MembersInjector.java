/*
 * Dagger members injector that fills the fragment's presenter field from a provider. Each
 * injection calls the provider again, so whether fragments share one presenter depends on the
 * provider's scope. injectMembers rejects a null fragment with a NullPointerException, while the
 * static injectPresenter sets the field directly without that null check.
 */
package adria.com.standardv3.retraitGAB.sign;

import adria.com.standardv3.common.sign.SignSuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignSuccessGabFragment_MembersInjector implements MembersInjector<SignSuccessGabFragment> {
  public final Provider<SignSuccessPresenter> presenterProvider;

  public SignSuccessGabFragment_MembersInjector(Provider<SignSuccessPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignSuccessGabFragment> create(Provider<SignSuccessPresenter> presenterProvider) {  
      return new SignSuccessGabFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignSuccessGabFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SignSuccessGabFragment instance, Provider<SignSuccessPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
