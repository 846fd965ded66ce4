/*
 * Supplies the ConversationsView by returning what ConversationsModule.provideConversationsView
 * gives, which is the fragment the module was built with. The component memoizes it for the
 * presenter factory.
 */
package sd.aqar.chat.conversations.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.chat.conversations.ConversationsView;

public final class ConversationsViewFactory implements Factory<ConversationsView>  {

	private static final boolean assertionsOff;
	private final ConversationsModule module;

	static {
		assertionsOff = true;
	}

	public ConversationsViewFactory(ConversationsModule module) {
		if (!assertionsOff && module == null) {
			throw new AssertionError();
		}
		this.module = module;
	}

	/**
	 * Throws NullPointerException if the module holds a null fragment.
	 */
	@Override
	public ConversationsView get() {
		return Preconditions.checkNotNull(
				module.provideConversationsView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ConversationsView> create(ConversationsModule module) {
		return new ConversationsViewFactory(module);
	}
}
