/*
 * Supplies PropertiesApi on demand by pulling a service, a mapper and two schedulers from their
 * providers and passing them to PropertyDetailsModule2.providePropertiesApi. The module and the
 * four providers are fixed at construction. Nothing is resolved until get() runs, and each get()
 * asks every provider again and so yields a new PropertiesApiImpl.
 */
package sd.aqar.propertydetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

import sd.aqar.data.properties.PropertiesRetrofitService;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.domain.properties.PropertiesApi;

public final class ProvidePropertiesApiFactory implements Factory<PropertiesApi> {
  private static final boolean $assertionsOff;

  private final PropertyDetailsModule2 module;

  private final Provider<PropertiesRetrofitService> serviceProvider;

  private final Provider<PropertyMapper> mapperProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>. Only the position in the
   * constructor and in create decides which one becomes the UI scheduler and which one the IO
   * scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  static {
    $assertionsOff = true;
  }

  public ProvidePropertiesApiFactory(
      PropertyDetailsModule2 module,
      Provider<PropertiesRetrofitService> serviceProvider,
      Provider<PropertyMapper> mapperProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && serviceProvider == null) {
      throw new AssertionError();
    }
    this.serviceProvider = serviceProvider;
    if (!$assertionsOff && mapperProvider == null) {
      throw new AssertionError();
    }
    this.mapperProvider = mapperProvider;
    if (!$assertionsOff && uiSchedulerProvider == null) {
      throw new AssertionError();
    }
    this.uiSchedulerProvider = uiSchedulerProvider;
    if (!$assertionsOff && ioSchedulerProvider == null) {
      throw new AssertionError();
    }
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Calls the providers in the order of the module method's parameters and passes their results
   * straight through, with the UI scheduler before the IO scheduler. If the module returned null,
   * checkNotNull would throw a NullPointerException carrying the message below instead of handing
   * null to the caller.
   */
  @Override
  public PropertiesApi get() {
    return Preconditions.checkNotNull(
        module.providePropertiesApi(
            serviceProvider.get(),
            mapperProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that passes its arguments through unchanged and returns
   * the instance typed as Factory<PropertiesApi>.
   */
  public static Factory<PropertiesApi> create(
      PropertyDetailsModule2 module,
      Provider<PropertiesRetrofitService> serviceProvider,
      Provider<PropertyMapper> mapperProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new ProvidePropertiesApiFactory(
        module, serviceProvider, mapperProvider, uiSchedulerProvider, ioSchedulerProvider);
  }
}
