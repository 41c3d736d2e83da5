/*
 * Dagger member injector that fills the fragment's presenter field from a Provider. injectMembers
 * rejects a null fragment with a NullPointerException, while the static injectPresenter assigns
 * without that check.
 */
package adria.com.standardv3.transfertp2p.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignSuccessEditFragment_MembersInjector implements MembersInjector<SignSuccessEditFragment> {
    public final Provider<SignSuccessEditPresenter> presenterProvider;

    public SignSuccessEditFragment_MembersInjector(Provider<SignSuccessEditPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignSuccessEditFragment> create(Provider<SignSuccessEditPresenter> presenterProvider) {
        return new SignSuccessEditFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignSuccessEditFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() runs on every injection, so whether fragments share a presenter depends on the
            // provider's scope.
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(SignSuccessEditFragment instance, Provider<SignSuccessEditPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
