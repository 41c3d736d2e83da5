/*
 * Fills EditRibFragment's presenter field from a Dagger Provider. injectMembers rejects a null
 * fragment, then assigns whatever the provider's get returns. Whether that instance is new or
 * shared depends on how the presenter is bound in the component.
 */
package adria.com.standardv3.rib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditRibFragment_MembersInjector implements MembersInjector<EditRibFragment> {
    public final Provider<EditRibPresenter> presenterProvider;

    public EditRibFragment_MembersInjector(
            Provider<EditRibPresenter> presenterProvider
    ) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditRibFragment> create(Provider<EditRibPresenter> presenterProvider) {
        return new EditRibFragment_MembersInjector(
                presenterProvider);
    }

    @Override
    public void injectMembers(EditRibFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            EditRibFragment instance,
            Provider<EditRibPresenter> presenterProvider
    ) {

        // Same assignment as injectMembers, but without the null check on the fragment.
        instance.presenter = presenterProvider.get();
    }
}
