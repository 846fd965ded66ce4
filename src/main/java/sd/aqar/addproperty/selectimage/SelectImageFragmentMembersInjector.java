/*
 * Sets the image fragment's presenter field from a provider, so each injection receives whatever
 * instance that provider returns at that moment. A null fragment is rejected with a
 * NullPointerException before the provider is touched.
 */
package sd.aqar.addproperty.selectimage;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectImageFragmentMembersInjector implements MembersInjector<SelectImageFragment> {
    private final Provider<SelectImagePresenter> presenterProvider;

    public SelectImageFragmentMembersInjector(Provider<SelectImagePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectImageFragment> create(
            Provider<SelectImagePresenter> presenterProvider) {
        return new SelectImageFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelectImageFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigns the field directly, so presenter must stay visible within this package.
        instance.presenter = presenterProvider.get();
    }
}
