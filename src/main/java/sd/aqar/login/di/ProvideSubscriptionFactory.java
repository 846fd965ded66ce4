/*
 * Supplies the main-thread scheduler from a LoginModule as a Dagger factory. Both get and
 * provideSubscription ask the module's provideMainThreadScheduler on every call, and create wraps
 * a single module.
 */
package sd.aqar.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Scheduler;

public final class ProvideSubscriptionFactory implements Factory {
  private static final boolean $assertionsOff;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object get() {
    return provideSubscription();
  }

  private final LoginModule provider;

  public ProvideSubscriptionFactory(LoginModule provider) {
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  public Scheduler provideSubscription() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // no caller receives a null scheduler.
    return Preconditions.checkNotNull(provider.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(LoginModule provider) {
    return new ProvideSubscriptionFactory(provider);
  }
}
