/*
 * Fills DetailFavContactFragment's presenter field from a Dagger Provider, with each injection
 * taking a value from get(). injectMembers rejects a null fragment with a NullPointerException,
 * while the static injectPresenter sets the field with no null check. Whether get() returns a new
 * or a shared presenter depends on the provider's binding, not on this class.
 */
package adria.com.standardv3.favoritelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFavContactFragment_MembersInjector  implements MembersInjector<DetailFavContactFragment>{
    public final Provider<DetailFavoritePresenter> presenterProvider;

    public DetailFavContactFragment_MembersInjector(Provider<DetailFavoritePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static   MembersInjector<DetailFavContactFragment> create(Provider<DetailFavoritePresenter> presenterProvider) {
        return new DetailFavContactFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DetailFavContactFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(DetailFavContactFragment instance, Provider<DetailFavoritePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
