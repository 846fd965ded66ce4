/*
 * Wraps a FacebookLoginApi from its provider in a new FacebookLoginClient through LoginModule, and
 * throws NullPointerException if the module returns null. Each get builds another client unless
 * the caller caches the factory, as DaggerLoginComponent does.
 */
package sd.aqar.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.auth.facebook.FacebookLoginApi;
import sd.aqar.domain.auth.facebook.FacebookLoginClient;

public final class FacebookLoginUseCaseFactory implements Factory<FacebookLoginClient> {
private final LoginModule module;

private final Provider<FacebookLoginApi> facebookLoginApiProvider;

/**
 * Argument checks run only when assertions are enabled.
 */
public FacebookLoginUseCaseFactory(LoginModule module, Provider<FacebookLoginApi> facebookLoginApiProvider) {  
assert module != null;
this.module = module;
assert facebookLoginApiProvider != null;
this.facebookLoginApiProvider = facebookLoginApiProvider;
}

@Override
public FacebookLoginClient get() {  
return provideFacebookLoginUseCase();
}

public FacebookLoginClient provideFacebookLoginUseCase() {  
return Preconditions.<FacebookLoginClient>checkNotNull(module.provideFacebookLoginUseCase(facebookLoginApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
}

public static Factory<FacebookLoginClient> create(LoginModule module, Provider<FacebookLoginApi> facebookLoginApiProvider) {  
return new FacebookLoginUseCaseFactory(module, facebookLoginApiProvider);
}
}
