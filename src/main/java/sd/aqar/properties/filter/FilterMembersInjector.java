/*
 * Sets the presenter and prefs fields of a FilterActivity from two providers. The constructor and
 * create only store the providers. Each injectMembers call asks each provider once, presenter
 * first.
 */
package sd.aqar.properties.filter;

import sd.aqar.util.LocaleManager;

public final class FilterMembersInjector
        implements dagger.MembersInjector<FilterActivity> {
    /**
     * Fixed at true, so the null checks in the constructor never throw and a null provider is
     * stored as is.
     */
    private static final boolean $assertionsOff = true;
    private final javax.inject.Provider<FilterPresenter> controllerProvider;
    private final javax.inject.Provider<LocaleManager> settingsProvider;

    public FilterMembersInjector(javax.inject.Provider<FilterPresenter> controllerProvider, javax.inject.Provider<LocaleManager> settingsProvider) {
        if (!$assertionsOff && controllerProvider == null) {
            throw new AssertionError();
        }
        this.controllerProvider = controllerProvider;
        if (!$assertionsOff && settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
    }

    public static dagger.MembersInjector<FilterActivity> create(javax.inject.Provider<FilterPresenter> controllerProvider, javax.inject.Provider<LocaleManager> settingsProvider) {
        return new FilterMembersInjector(controllerProvider, settingsProvider);
    }

    @Override
    public void injectMembers(FilterActivity instance) {
        // A null target fails at once, before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = controllerProvider.get();
        instance.prefs = settingsProvider.get();
    }

}
