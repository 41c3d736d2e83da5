/*
 * A Dagger members injector that fills the fragment's presenter field from a provider.
 * injectMembers does this for a whole fragment instance, and the static injectPresenter does the
 * same assignment for a given provider.
 */
package adria.com.standardv3.opposition.card.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignCardOppositionFragment_MembersInjector implements MembersInjector<SignCardOppositionFragment> {
  public final Provider<SignCardOppositionPresenter> presenterProvider;

  public SignCardOppositionFragment_MembersInjector(
      Provider<SignCardOppositionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignCardOppositionFragment> create(
      Provider<SignCardOppositionPresenter> presenterProvider) {
    return new SignCardOppositionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignCardOppositionFragment instance) {
    // Rejects a null target with an explicit message. Each call asks the provider for a presenter,
    // so whether instances are shared depends on that provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SignCardOppositionFragment instance,
      Provider<SignCardOppositionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
