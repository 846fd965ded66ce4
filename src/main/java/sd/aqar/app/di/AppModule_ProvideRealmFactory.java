/*
 * Factory that calls AppModule.provideRealm() on each get(), so every call yields its own Realm
 * reference. A null result throws a NullPointerException with the quoted message.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class AppModule_ProvideRealmFactory implements Factory<Realm> {
  private final AppModule module;

  public AppModule_ProvideRealmFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return Preconditions.checkNotNull(
        module.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(AppModule module) {
    return new AppModule_ProvideRealmFactory(module);
  }
}
