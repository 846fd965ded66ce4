/*
 * Creates the fill-details presenter on demand by taking a view and a UserPreferences from its two
 * providers and handing them to the module. get and provideInteractor produce the same result. A
 * null from the module becomes a NullPointerException. The component wraps this factory in
 * DoubleCheck, so within one component the module is asked only once.
 */
package sd.aqar.addproperty.filldetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.addproperty.filldetails.FillDetailsPresenter;
import sd.aqar.addproperty.filldetails.FillDetailsView;
import sd.aqar.app.UserPreferences;

public final class InteractorFactory implements Factory<FillDetailsPresenter> {

    private final FillDetailsModule module;
    private final Provider<FillDetailsView> presenterProvider;
    private final Provider<UserPreferences> sessionProvider;

    public InteractorFactory(FillDetailsModule module, Provider<FillDetailsView> presenterProvider,
                             Provider<UserPreferences> sessionPrvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert sessionPrvider != null;
        this.sessionProvider = sessionPrvider;
    }

    @Override
    public FillDetailsPresenter get() {
        return provideInteractor();
    }

    public FillDetailsPresenter provideInteractor() {
        // Both providers are read on every call, the view first and the session second.
        return Preconditions.checkNotNull(
                module.provideInteractor(presenterProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FillDetailsPresenter> create(
            FillDetailsModule module,
            Provider<FillDetailsView> presenterProvider, Provider<UserPreferences> sessionProvider) {
        return new InteractorFactory(module, presenterProvider, sessionProvider);
    }


}
