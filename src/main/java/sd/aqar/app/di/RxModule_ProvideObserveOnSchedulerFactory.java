/*
 * Factory wrapper whose get() returns the module's provideObserveOnScheduler result, the Android
 * main-thread scheduler. A null result becomes a NullPointerException, and create is a static
 * shortcut to the constructor.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxModule_ProvideObserveOnSchedulerFactory implements Factory<Scheduler> {
  private final RxModule module;

  public RxModule_ProvideObserveOnSchedulerFactory(RxModule module) {
    this.module = module;
  }

  @Override public Scheduler get() {
    return Preconditions.checkNotNull(module.provideObserveOnScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(RxModule module) {
    return new RxModule_ProvideObserveOnSchedulerFactory(module);
  }
}
