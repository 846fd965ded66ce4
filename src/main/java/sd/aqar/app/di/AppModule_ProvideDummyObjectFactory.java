/*
 * Wraps AppModule.provideDummyObject() as a Factory, so each get() builds a new DummyObjectImpl. A
 * null result throws a NullPointerException with the quoted message, and caching is left to the
 * caller.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.app.DummyObjectImpl;

public final class AppModule_ProvideDummyObjectFactory implements Factory<DummyObjectImpl> {
  private final AppModule module;

  public AppModule_ProvideDummyObjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DummyObjectImpl get() {
    return Preconditions.checkNotNull(
        module.provideDummyObject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DummyObjectImpl> create(AppModule module) {
    return new AppModule_ProvideDummyObjectFactory(module);
  }
}
