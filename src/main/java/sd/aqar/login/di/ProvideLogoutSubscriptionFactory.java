/*
 * Supplies the I/O scheduler from a LoginModule as a Dagger factory. Both get and
 * provideLogoutSubscription ask the module's provideIoScheduler on every call, and create wraps a
 * single module.
 */
package sd.aqar.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Scheduler;

public final class ProvideLogoutSubscriptionFactory implements Factory {
  private static final boolean $assertionsOff;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object get() {
    return provideLogoutSubscription();
  }

  private final LoginModule provider;

  public ProvideLogoutSubscriptionFactory(LoginModule provider) {
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  public Scheduler provideLogoutSubscription() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null scheduler.
    return Preconditions.checkNotNull(provider.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(LoginModule provider) {
    return new ProvideLogoutSubscriptionFactory(provider);
  }
}
