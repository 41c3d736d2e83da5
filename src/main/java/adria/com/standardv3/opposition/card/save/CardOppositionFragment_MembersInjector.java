/*
 * Sets the presenter field of a CardOppositionFragment from a Provider, either through
 * injectMembers on an injector instance or through the static injectPresenter.
 */
package adria.com.standardv3.opposition.card.save;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardOppositionFragment_MembersInjector implements MembersInjector<CardOppositionFragment> {
    public final Provider<CardOppositionPresenter> presenterProvider;

    public CardOppositionFragment_MembersInjector(Provider<CardOppositionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CardOppositionFragment> create(Provider<CardOppositionPresenter> presenterProvider) {
        return new CardOppositionFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CardOppositionFragment instance) {
        // A null fragment fails here with a NullPointerException instead of failing at the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether fragments share a presenter depends on
        // that provider.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(CardOppositionFragment instance, Provider<CardOppositionPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
