/*
 * Dagger members injector that fills the fragment's presenter field from a Provider. injectMembers
 * throws NullPointerException for a null fragment. Otherwise it assigns presenterProvider.get() to
 * the public presenter field. create builds an injector around a given provider. The static
 * injectPresenter performs the same assignment for a given fragment.
 */
package adria.com.standardv3.recharges.save;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardRechargeFragment_MembersInjector
        implements MembersInjector<CardRechargeFragment> {
    public CardRechargeFragment_MembersInjector(Provider<CardRechargePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CardRechargeFragment instance) {

        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A new provider call is made on each injection, so whether fragments share one
            // presenter depends on the provider.
            instance.presenter = presenterProvider.get();
        }
    }


    public final Provider<CardRechargePresenter> presenterProvider;

    public static MembersInjector<CardRechargeFragment> create(
            Provider<CardRechargePresenter> presenterProvider) {
        return new CardRechargeFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(
            CardRechargeFragment instance, Provider<CardRechargePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
