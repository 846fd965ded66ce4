/*
 * Supplies FeedbackActivity's presenter field from a Dagger provider. Each injectMembers call asks
 * the provider for a presenter and assigns it, and a null activity throws NullPointerException.
 */
package sd.aqar.about;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackActivityInjector implements MembersInjector<FeedbackActivity> {
    private static final boolean $assertionsOff;
    private final Provider<FeedbackPresenter> provider;

    static {
        // With this flag true, the constructor stores the provider without checking it for null.
        $assertionsOff = true;
    }

    public FeedbackActivityInjector(Provider<FeedbackPresenter> presenterProvider) {
        if (!$assertionsOff && presenterProvider == null) {
            throw new AssertionError();
        } else {
            this.provider = presenterProvider;
        }
    }

    public static MembersInjector<FeedbackActivity> create(Provider<FeedbackPresenter> presenterProvider) {
        return new FeedbackActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FeedbackActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get runs on every call, so injecting twice may assign a different instance,
            // depending on the provider's scope.
            activity.presenter = this.provider.get();
        }
    }
}
