/*
 * Declares the single entry point: it fills a ConversationsFragment's injected members and returns
 * that same fragment.
 */
package sd.aqar.chat.conversations.injection;

import sd.aqar.app.di.PerActivity;
import sd.aqar.chat.conversations.ConversationsFragment;

@PerActivity
public interface ConversationsComponent {
	ConversationsFragment inject(ConversationsFragment conversationsFragment);
}
