/*
 * Factory for the default EventBus that needs no module, because the provider method is static, so
 * one shared INSTANCE serves every create() call. get() still rejects a null bus with the quoted
 * message.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class AppModule_ProvideEventBusFactory implements Factory<EventBus> {
  private static final AppModule_ProvideEventBusFactory INSTANCE =
      new AppModule_ProvideEventBusFactory();

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(
        AppModule.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create() {
    return INSTANCE;
  }
}
