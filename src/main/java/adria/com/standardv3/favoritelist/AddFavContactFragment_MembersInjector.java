/*
 * Dagger members injector for AddFavContactFragment. It holds a provider for AddFavoritePresenter
 * and, in injectMembers, sets the fragment's presenter field from that provider.
 */
package adria.com.standardv3.favoritelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFavContactFragment_MembersInjector
    implements MembersInjector<AddFavContactFragment> {
  public final Provider<AddFavoritePresenter> presenterProvider;

  public AddFavContactFragment_MembersInjector(Provider<AddFavoritePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddFavContactFragment> create(
      Provider<AddFavoritePresenter> presenterProvider) {
    return new AddFavContactFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddFavContactFragment instance) {
    // A null instance fails at once here, while the static injectPresenter makes no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the provider's scope decides whether fragments
    // share one presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AddFavContactFragment instance, Provider<AddFavoritePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
