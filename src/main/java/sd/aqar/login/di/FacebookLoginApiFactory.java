/*
 * Produces a FacebookLoginApi by passing the current LoginService and error-body converter into
 * LoginModule.provideFacebookLoginApi. If the module returns null, it throws NullPointerException.
 * Every get asks both dependency providers again and builds a new API, so any sharing depends on
 * the caller wrapping this factory, as DaggerLoginComponent does with DoubleCheck.
 */
package sd.aqar.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.aqar.data.login.LoginService;
import sd.aqar.domain.HttpErrorInfo;
import sd.aqar.domain.auth.facebook.FacebookLoginApi;

public final class FacebookLoginApiFactory implements Factory<FacebookLoginApi> {
private final LoginModule module;

private final Provider<LoginService> loginServiceProvider;

private final Provider<Converter<ResponseBody, HttpErrorInfo>> converterProvider;

/**
 * The asserts guard against null arguments only when assertions are enabled.
 */
public FacebookLoginApiFactory(LoginModule module, Provider<LoginService> loginServiceProvider, Provider<Converter<ResponseBody, HttpErrorInfo>> converterProvider) {  
assert module != null;
this.module = module;
assert loginServiceProvider != null;
this.loginServiceProvider = loginServiceProvider;
assert converterProvider != null;
this.converterProvider = converterProvider;
}

@Override
public FacebookLoginApi get() {  
return provideFacebookLoginApi();
}

public FacebookLoginApi provideFacebookLoginApi() {  
return Preconditions.<FacebookLoginApi>checkNotNull(module.provideFacebookLoginApi(loginServiceProvider.get(), converterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
}

/**
 * The static entry point the component uses to build this factory.
 */
public static Factory<FacebookLoginApi> create(LoginModule module, Provider<LoginService> loginServiceProvider, Provider<Converter<ResponseBody, HttpErrorInfo>> converterProvider) {  
return new FacebookLoginApiFactory(module, loginServiceProvider, converterProvider);
}
}
