/*
 * Sets a NewDashboardFragment's presenter field from a provider. The instance method rejects a
 * null fragment with NullPointerException before asking the provider. The static injectPresenter
 * does the same assignment without that check, and create wraps the constructor. Each injection
 * calls get() once, so whether fragments share a presenter depends on the provider.
 */
package adria.com.standardv3.dashboard.newDashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDashboardFragment_MembersInjector implements MembersInjector<NewDashboardFragment> {
    public NewDashboardFragment_MembersInjector(Provider<NewDashboardPresenter> presenterProvider ) {

        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NewDashboardFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public final Provider<NewDashboardPresenter> presenterProvider;

    public static MembersInjector<NewDashboardFragment> create(
            Provider<NewDashboardPresenter> presenterProvider) {
        return new NewDashboardFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(NewDashboardFragment instance,
                                       Provider<NewDashboardPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
