/*
 * Supplies ConversationsFragment with its presenter: injectMembers asks the provider on each call
 * and writes the result to the public presenter field.
 */
package sd.aqar.chat.conversations;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConversationsFragmentMembersInjector
        implements MembersInjector<ConversationsFragment> {

    @Override
    public void injectMembers(ConversationsFragment instance) {
        // A null target is rejected with an explicit NullPointerException before the provider is
        // asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    private final Provider<ConversationsPresenter> presenterProvider;

    public ConversationsFragmentMembersInjector(
            Provider<ConversationsPresenter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ConversationsFragment> create(
            Provider<ConversationsPresenter> presenterProvider) {
        return new ConversationsFragmentMembersInjector(presenterProvider);
    }

}
