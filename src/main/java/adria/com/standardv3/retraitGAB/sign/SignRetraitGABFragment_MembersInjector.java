/*
 * Dagger members injector that sets the public presenter field of SignRetraitGABFragment from a
 * Provider.
 */
package adria.com.standardv3.retraitGAB.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignRetraitGABFragment_MembersInjector implements MembersInjector<SignRetraitGABFragment> {
    public final Provider<SignRetraitGABPresenter> presenterProvider;

    public SignRetraitGABFragment_MembersInjector(Provider<SignRetraitGABPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignRetraitGABFragment> create(
            Provider<SignRetraitGABPresenter> presenterProvider) {
        return new SignRetraitGABFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignRetraitGABFragment instance) {
        // injectMembers rejects null with a NullPointerException; the static injectPresenter below
        // skips that check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again; whether the same presenter comes back depends on
        // that provider.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            SignRetraitGABFragment instance, Provider<SignRetraitGABPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
