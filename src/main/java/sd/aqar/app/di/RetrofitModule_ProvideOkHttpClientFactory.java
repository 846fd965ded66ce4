/*
 * Adapts provideOkHttpClient to Dagger's Factory interface. The constructor stores the module with
 * a provider for the logging interceptor and a provider for the language interceptor. Each get()
 * resolves both and has the module assemble a client. create is a static wrapper around the
 * constructor.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
  private final Provider<Interceptor> languageInterceptorProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(
          RetrofitModule module,
          Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
          Provider<Interceptor> languageInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
  }

  /**
   * Each call builds a new OkHttpClient, so every instance gets its own connection pool and
   * dispatcher unless this factory is scoped. The logging interceptor comes first, matching the
   * module's parameter order.
   */
  @Override public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            loggingInterceptorProvider.get(),
            languageInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
          RetrofitModule module,
          Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
          Provider<Interceptor> languageInterceptorProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(
            module, loggingInterceptorProvider, languageInterceptorProvider);
  }
}
