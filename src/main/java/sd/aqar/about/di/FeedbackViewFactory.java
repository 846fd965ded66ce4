/*
 * Returns the FeedbackActivity held by AboutModule as the FeedbackView; the module always returns
 * that same activity, so every get() yields one object, and a module built with null fails here
 * with NullPointerException.
 */
package sd.aqar.about.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.addproperty.FeedbackView;

public final class FeedbackViewFactory implements Factory<FeedbackView> {
  private final AboutModule module;

  public FeedbackViewFactory(AboutModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedbackView get() {
    return Preconditions.checkNotNull(
        module.provideFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackView> create(AboutModule module) {
    return new FeedbackViewFactory(module);
  }
}
