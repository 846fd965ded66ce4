package sd.aqar.properties.filter;

import sd.aqar.util.LocaleManager;

/**
 * Injects FilterActivity's presenter and prefs fields from their providers.
 */
public final class FilterMembersInjector
        implements b.a_2<FilterActivity> {
    private static final boolean $assertionsOff = true;
    private final javax.a.a_2<FilterPresenter> controllerProvider;
    private final javax.a.a_2<LocaleManager> settingsProvider;

    public FilterMembersInjector(javax.a.a_2<FilterPresenter> controllerProvider, javax.a.a_2<LocaleManager> settingsProvider) {
        // $assertionsOff is always true, so these null checks never throw.
        if (!$assertionsOff && controllerProvider == null) {
            throw new AssertionError();
        }
        this.controllerProvider = controllerProvider;
        if (!$assertionsOff && settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
    }

    public static b.a_2<FilterActivity> create(javax.a.a_2<FilterPresenter> controllerProvider, javax.a.a_2<LocaleManager> settingsProvider) {
        return new FilterMembersInjector(controllerProvider, settingsProvider);
    }

    @Override
    public void a(FilterActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = controllerProvider.get();
        instance.prefs = settingsProvider.get();
    }

}
