/*
 * Injects AddPropertyActivity by writing a presenter from the provider straight into its presenter
 * field. Each injectMembers call draws a new value from the provider, and a null activity is
 * rejected with NullPointerException before anything is drawn.
 */
package sd.aqar.addproperty;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddPropertyActivityMembersInjector implements MembersInjector<AddPropertyActivity> {
    private final Provider<AddPropertyPresenter2> presenterProvider;

    public AddPropertyActivityMembersInjector(Provider<AddPropertyPresenter2> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddPropertyActivity> create(Provider<AddPropertyPresenter2> presenterProvider) {
        return new AddPropertyActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddPropertyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
