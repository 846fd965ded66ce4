/*
 * Builds the dependency graph for the fill-details screen and injects it into a
 * FillDetailsFragment. A Builder must be given a FillDetailsModule and an AppComponent before
 * build() will create the component. The constructor wires all providers once, in initialize. The
 * view comes from the module and the UserPreferences comes from the AppComponent; the presenter
 * provider combines both. DoubleCheck wraps the view and presenter providers, so one component
 * hands out a single instance of each, and inject passes the fragment to a members injector built
 * on the presenter provider.
 */
package sd.aqar.addproperty.filldetails.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.addproperty.filldetails.FillDetailsFragment;
import sd.aqar.addproperty.filldetails.FillDetailsFragmentMembersInjector;
import sd.aqar.addproperty.filldetails.FillDetailsPresenter;
import sd.aqar.addproperty.filldetails.FillDetailsView;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;

@SuppressWarnings("unchecked")
public final class DaggerFillDetailsComponent implements FillDetailsComponent {
    /**
     * Supplies the FillDetailsView the module returns, which is the fragment itself, not a
     * presenter.
     */
    private Provider<FillDetailsView> fillDetailsPresenterProvider;

    private Provider<UserPreferences> sessionProvider;
    /**
     * Supplies the FillDetailsPresenter built from the view and session providers.
     */
    private Provider<FillDetailsPresenter> interactorProvider;

    private MembersInjector<FillDetailsFragment>
            membersInjector;

    private DaggerFillDetailsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters: the view and session providers must exist before the presenter provider
     * captures them, and the members injector needs the presenter provider.
     */
    private void initialize(final Builder builder) {

        // DoubleCheck makes every later get on this component return the first result instead of
        // asking the module again.
        this.fillDetailsPresenterProvider =
                DoubleCheck.provider(PresenterFactory.create(builder.module));

        // Not wrapped in DoubleCheck, so each get asks the AppComponent again.
        this.sessionProvider = new SessionProvider(builder.appComponent);

        this.interactorProvider =
                DoubleCheck.provider(
                        InteractorFactory.create(
                                builder.module, fillDetailsPresenterProvider, sessionProvider));

        this.membersInjector =
                FillDetailsFragmentMembersInjector.create(interactorProvider);
    }

    @Override
    public FillDetailsFragment inject(FillDetailsFragment fillDetailsFragment) {
        membersInjector.injectMembers(fillDetailsFragment);
        return fillDetailsFragment;
    }

    public static final class Builder {
        private FillDetailsModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Each check throws IllegalStateException naming the unset type, so both setters must run
         * before build.
         */
        public FillDetailsComponent build() {
            if (module == null) {
                throw new IllegalStateException(FillDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFillDetailsComponent(this);
        }

        public Builder setModule(FillDetailsModule module) {
            // A null module is rejected here with NullPointerException; build only catches a
            // setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }


    private static class SessionProvider implements Provider<UserPreferences> {
        private final AppComponent appComponent;

        SessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserPreferences get() {
            // A null session from the AppComponent becomes a NullPointerException with this
            // message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                    appComponent.session(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
