/*
 * Fills the fragment's presenter field from a Provider. injectMembers rejects a null fragment,
 * while the static injectPresenter performs the same assignment without that check.
 */
package adria.com.standardv3.favoritelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFavContactFragment_MembersInjector implements MembersInjector<EditFavContactFragment> {
  public final Provider<EditFavoritePresenter> presenterProvider;

  public EditFavContactFragment_MembersInjector(Provider<EditFavoritePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditFavContactFragment> create(
      Provider<EditFavoritePresenter> presenterProvider) {
    return new EditFavContactFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditFavContactFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls provider.get() again. Whether this returns a shared presenter depends
    // on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      EditFavContactFragment instance, Provider<EditFavoritePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
