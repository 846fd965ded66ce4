/*
 * Wraps a MobileLoginApi from its provider in a new MobileLoginClient through LoginModule, and
 * throws NullPointerException if the module returns null. Each get builds another client unless
 * the caller caches the factory.
 */
package sd.aqar.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.auth.mobile.MobileLoginApi;
import sd.aqar.domain.auth.mobile.MobileLoginClient;

public final class MobileLoginUseCaseFactory implements Factory<MobileLoginClient> {
private final LoginModule module;

private final Provider<MobileLoginApi> mobileLoginApiProvider;

/**
 * Argument checks run only when assertions are enabled.
 */
public MobileLoginUseCaseFactory(LoginModule module, Provider<MobileLoginApi> mobileLoginApiProvider) {  
assert module != null;
this.module = module;
assert mobileLoginApiProvider != null;
this.mobileLoginApiProvider = mobileLoginApiProvider;
}

@Override
public MobileLoginClient get() {  
return provideMobileLoginUseCase();
}

public MobileLoginClient provideMobileLoginUseCase() {  
return Preconditions.<MobileLoginClient>checkNotNull(module.provideMobileLoginUseCase(mobileLoginApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
}

public static Factory<MobileLoginClient> create(LoginModule module, Provider<MobileLoginApi> mobileLoginApiProvider) {  
return new MobileLoginUseCaseFactory(module, mobileLoginApiProvider);
}
}
