/*
 * Adapts provideAPIv2Retrofit to Dagger's Factory interface. The constructor stores the module and
 * three providers. Each get() pulls an OkHttpClient, AppConfig and Gson from them and asks the
 * module for a Retrofit rooted at the v2 URL. create is a static wrapper around the constructor.
 * Nothing is cached here, so every get() builds a separate Retrofit unless the caller wraps this
 * factory in a scope.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import sd.aqar.app.AppConfig;

public final class RetrofitModule_ProvideAPIv2RetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<AppConfig> apiEndpointProvider;
  private final Provider<Gson> gsonProvider;

  public RetrofitModule_ProvideAPIv2RetrofitFactory(
          RetrofitModule module,
          Provider<OkHttpClient> okHttpClientProvider,
          Provider<AppConfig> apiEndpointProvider,
          Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiEndpointProvider = apiEndpointProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Providers are resolved in argument order on every call. A null from the module becomes a
   * NullPointerException carrying the message below instead of reaching the injection site.
   */
  @Override public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideAPIv2Retrofit(
            okHttpClientProvider.get(),
            apiEndpointProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
          RetrofitModule module,
          Provider<OkHttpClient> okHttpClientProvider,
          Provider<AppConfig> apiEndpointProvider,
          Provider<Gson> gsonProvider) {
    return new RetrofitModule_ProvideAPIv2RetrofitFactory(
            module,
            okHttpClientProvider,
            apiEndpointProvider,
            gsonProvider);
  }
}
