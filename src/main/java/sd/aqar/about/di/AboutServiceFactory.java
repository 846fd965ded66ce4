/*
 * Supplies the AboutRetrofitService by handing the Retrofit instance from its provider to
 * AboutModule.provideAboutService on every get(); a null result becomes a NullPointerException, as
 * in the other feedback factories.
 */
package sd.aqar.about.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.about.AboutRetrofitService;

public final class AboutServiceFactory implements Factory<AboutRetrofitService> {
  private final AboutModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AboutServiceFactory(AboutModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AboutRetrofitService get() {
    return Preconditions.checkNotNull(
        module.provideAboutService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<AboutRetrofitService> create(AboutModule module, Provider<Retrofit> retrofitProvider) {
    return new AboutServiceFactory(module, retrofitProvider);
  }
}
