/*
 * Adapts provideRxJavaRetrofit to Dagger's Factory interface. The constructor stores the module
 * and providers for the client, the AppConfig and Gson. Each get() resolves them and has the
 * module build a Retrofit on the main API URL. create is a static wrapper around the constructor,
 * and no instance is cached here.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import sd.aqar.app.AppConfig;

public final class RetrofitModule_ProvideRxJavaRetrofitFactory
        implements Factory<Retrofit> {
  private final RetrofitModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<AppConfig> apiEndpointProvider;
  private final Provider<Gson> gsonProvider;

  public RetrofitModule_ProvideRxJavaRetrofitFactory(
      RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> apiEndpointProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiEndpointProvider = apiEndpointProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved in argument order on each call. A null from the module surfaces as a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
            module.provideRxJavaRetrofit(
            okHttpClientProvider.get(),
            apiEndpointProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The third parameter, named retrofitProvider, is the AppConfig provider and is stored as
   * apiEndpointProvider.
   */
  public static Factory<Retrofit> create(
      RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> retrofitProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitModule_ProvideRxJavaRetrofitFactory(
            module,
            okHttpClientProvider,
            retrofitProvider,
            gsonProvider);
  }
}
