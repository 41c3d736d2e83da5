/*
 * Sets VirementFragment's injected presenter field from a Provider. create wraps a provider in a
 * new injector.
 */
package adria.com.standardv3.virement.save;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirementFragment_MembersInjector implements MembersInjector<VirementFragment> {
  public final Provider<VirementPresenter> presenterProvider;

  public VirementFragment_MembersInjector(Provider<VirementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VirementFragment> create(
      Provider<VirementPresenter> presenterProvider) {
    return new VirementFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VirementFragment instance) {
    if (instance == null) {
      // injectMembers rejects a null fragment, while the static injectPresenter assigns without
      // any check.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share one presenter depends on
    // how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(VirementFragment instance,
      Provider<VirementPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
