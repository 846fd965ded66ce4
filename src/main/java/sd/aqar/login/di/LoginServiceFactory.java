/*
 * Asks LoginModule to turn the current Retrofit instance into a LoginService, and throws
 * NullPointerException on a null result. Each get calls the Retrofit provider and the module
 * again, so a single shared service depends on the caller caching this factory.
 */
package sd.aqar.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.login.LoginService;

public final class LoginServiceFactory implements Factory<LoginService> {
private final LoginModule module;

private final Provider<Retrofit> retrofitProvider;

public LoginServiceFactory(LoginModule module, Provider<Retrofit> retrofitProvider) {  
assert module != null;
this.module = module;
assert retrofitProvider != null;
this.retrofitProvider = retrofitProvider;
}

@Override
public LoginService get() {  
return provideLoginService();
}

public LoginService provideLoginService() {  
return Preconditions.<LoginService>checkNotNull(module.provideLoginService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
}

public static Factory<LoginService> create(LoginModule module, Provider<Retrofit> retrofitProvider) {  
return new LoginServiceFactory(module, retrofitProvider);
}
}
