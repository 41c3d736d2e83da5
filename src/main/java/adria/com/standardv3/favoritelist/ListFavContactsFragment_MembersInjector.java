/*
 * Injects the presenter into ListFavContactsFragment through Dagger's MembersInjector contract.
 * create wraps a presenter provider, and both injectMembers and the static injectPresenter pull a
 * presenter from it and assign it to the fragment's presenter field.
 */
package adria.com.standardv3.favoritelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListFavContactsFragment_MembersInjector
    implements MembersInjector<ListFavContactsFragment> {
  public final Provider<FavoriteListPresenter> presenterProvider;

  public ListFavContactsFragment_MembersInjector(
      Provider<FavoriteListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListFavContactsFragment> create(
      Provider<FavoriteListPresenter> presenterProvider) {
    return new ListFavContactsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListFavContactsFragment instance) {
    // Rejects a null fragment up front, while the static injectPresenter does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ListFavContactsFragment instance, Provider<FavoriteListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
