/*
 * Wraps provideErrorResponseBodyConverter as a Factory. get() fetches a Retrofit from the stored
 * provider and returns the converter that parses an error ResponseBody into HttpErrorInfo. Whoever
 * calls create chooses which Retrofit provider is passed, and that choice fixes the Gson used for
 * parsing.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.aqar.domain.HttpErrorInfo;

public final class RetrofitModule_ProvideErrorResponseBodyConverterFactory
    implements Factory<Converter<ResponseBody, HttpErrorInfo>> {
  private final RetrofitModule module;
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideErrorResponseBodyConverterFactory(
      RetrofitModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Converter<ResponseBody, HttpErrorInfo> get() {
    // A null converter is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideErrorResponseBodyConverter(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter<ResponseBody, HttpErrorInfo>> create(
      RetrofitModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideErrorResponseBodyConverterFactory(module, retrofitProvider);
  }
}
