/*
 * Builds the app's HTTP stack. A full-body logging interceptor and an interceptor that adds a
 * language header both feed one OkHttpClient with one-minute timeouts. That client backs two
 * Retrofit instances, which share the Gson converter and RxJava call adapter but differ in base
 * URL; the second carries the @APIv2 qualifier. The error converter is taken from whichever
 * Retrofit is passed in, so HttpErrorInfo parsing uses that instance's Gson. Each method builds a
 * new object on every call.
 */
package sd.aqar.app.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import sd.aqar.app.AppConfig;
import sd.aqar.domain.HttpErrorInfo;
import sd.aqar.util.LocaleManager;

/**
 * Dagger module for the network layer.
 * <p>
 * Here, we provide the components regarding network layer, namely {@link Gson}, all the necessary
 * {@link Interceptor}s, {@link OkHttpClient}, {@link Retrofit}, and error converter.
 */
public class RetrofitModule {
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs request and response lines, headers and full bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    // Adds the current language as a "lang" header to every request
    public Interceptor provideInterceptor(final LocaleManager localeManager) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The language code is read on each request rather than when the interceptor is
                // built, so a locale change applies from the next call. addHeader appends, so a
                // request that already has "lang" ends up with two values.
                Request newRequest = chain.request().newBuilder()
                        .addHeader("lang", localeManager.getLanguageCode())
                        .build();
                return chain.proceed(newRequest);
            }
        };
    }

    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
                                     Interceptor languageInterceptor) {
        // Application interceptors run in the order they are added, so the language header is
        // already on the request when the logging interceptor prints it.
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES) // Set connect timeout
                .readTimeout(1, TimeUnit.MINUTES) // Set read timeout
                .writeTimeout(1, TimeUnit.MINUTES) // Set write timeout
                .addInterceptor(languageInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    public Gson provideGson() {
        return new GsonBuilder().create();
    }

    public Converter<ResponseBody, HttpErrorInfo> provideErrorResponseBodyConverter(Retrofit retrofit) {
        // The empty annotation array leaves converter choice to type alone, so Retrofit returns
        // the first registered factory that accepts HttpErrorInfo: here, the Gson converter built
        // from the same Gson as normal responses.
        return retrofit.responseBodyConverter(HttpErrorInfo.class, new Annotation[0]);
    }

    public Retrofit provideRxJavaRetrofit(OkHttpClient okHttpClient, AppConfig apiEndpoint, Gson gson) {
        // Retrofit rejects a base URL whose path does not end in "/", so getApiUrl must supply
        // one.
        return new Retrofit.Builder()
                .baseUrl(apiEndpoint.getApiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Identical to the method above except for the getApiV2Url base URL. The qualifier lets
     * injection sites ask for this instance instead of the unqualified one.
     */
    @APIv2
    public Retrofit provideAPIv2Retrofit(OkHttpClient okHttpClient, AppConfig apiEndpoint, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(apiEndpoint.getApiV2Url())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }
}
