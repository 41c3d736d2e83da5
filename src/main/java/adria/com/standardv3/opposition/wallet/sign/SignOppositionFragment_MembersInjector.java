/*
 * Dagger members injector for SignOppositionFragment: it holds a provider for
 * SignOppositionPresenter and writes the result of get() into the fragment's public presenter
 * field, either through injectMembers or through the static injectPresenter.
 */
package adria.com.standardv3.opposition.wallet.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link SignOppositionFragment}.
 */
public final class SignOppositionFragment_MembersInjector implements MembersInjector<SignOppositionFragment> {
  public final Provider<SignOppositionPresenter> presenterProvider;

  public SignOppositionFragment_MembersInjector(Provider<SignOppositionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignOppositionFragment> create(Provider<SignOppositionPresenter> presenterProvider) {
    return new SignOppositionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignOppositionFragment instance) {
    // A null fragment fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check, so a null instance fails on the field write.
   */
  public static void injectPresenter(SignOppositionFragment instance, Provider<SignOppositionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
