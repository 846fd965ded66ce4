/*
 * Supplies the MessagesView by asking the module for it. It throws a NullPointerException if the
 * module returns null, for instance when the module was built with a null activity.
 */
package sd.aqar.chat.messages.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.chat.messages.MessagesView;

public final class MessagesViewFactory implements Factory<MessagesView> {
  private final MessagesModule module;

  public MessagesViewFactory(MessagesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessagesView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagesView> create(MessagesModule module) {
    return new MessagesViewFactory(module);
  }
}
