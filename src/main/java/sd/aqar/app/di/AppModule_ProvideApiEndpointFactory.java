/*
 * Factory for AppConfig that resolves its Context provider anew on every get() and passes the
 * result to AppModule.provideApiEndpoint(). A null result throws a NullPointerException with the
 * quoted message. Nothing is cached here, so the context provider must be able to answer by the
 * first get().
 */
package sd.aqar.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.app.AppConfig;

public final class AppModule_ProvideApiEndpointFactory implements Factory<AppConfig> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideApiEndpointFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfig get() {
    return Preconditions.checkNotNull(
        module.provideApiEndpoint(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfig> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideApiEndpointFactory(module, contextProvider);
  }
}
