/*
 * Fills AqarApp's sessionPreferences field with a LocaleManager taken from the given Provider each
 * time injectMembers runs. create wraps the constructor for use by the Dagger component.
 */
package sd.aqar.app;

import dagger.MembersInjector;
import javax.inject.Provider;

import sd.aqar.util.LocaleManager;

public final class AqarApp_MembersInjector implements MembersInjector<AqarApp> {
    private static final boolean assertionsOff;
    private final Provider<LocaleManager> prefsProvider;

    static {
        assertionsOff = true;
    }

    public AqarApp_MembersInjector(Provider<LocaleManager> prefsProvider) {
        // assertionsOff is true, so the provider is stored even when it is null.
        if (assertionsOff || prefsProvider != null) {
            this.prefsProvider = prefsProvider;
        } else {
            throw new AssertionError();
        }
    }

    public static MembersInjector<AqarApp> create(Provider<LocaleManager> prefsProvider) {
        return new AqarApp_MembersInjector(prefsProvider);
    }

    @Override
    public void injectMembers(AqarApp instance) {
        // Unlike the constructor check, this null test is unconditional.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.sessionPreferences = this.prefsProvider.get();
    }
}
