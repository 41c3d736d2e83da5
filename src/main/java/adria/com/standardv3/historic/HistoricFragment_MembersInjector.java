/*
 * Gives HistoricFragment its presenter by setting the field from a provider. The provider is asked
 * again on every injection, so whether fragments share a presenter depends on the provider.
 */
package adria.com.standardv3.historic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoricFragment_MembersInjector implements MembersInjector<HistoricFragment> {
    public final Provider<HistoricPresenter> presenterProvider;

    public HistoricFragment_MembersInjector(Provider<HistoricPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HistoricFragment> create(Provider<HistoricPresenter> presenterProvider) {
        return new HistoricFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HistoricFragment instance) {
        // injectMembers rejects a null fragment, while the static injectPresenter below has no
        // such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(HistoricFragment instance, Provider<HistoricPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
