/*
 * Builds a LoginPresenter by calling get on each of its eight dependency providers and passing the
 * results, in order, to LoginModule.providePresenter. A null result throws NullPointerException
 * with a fixed message. Each get builds a new presenter and resolves every dependency again, so a
 * single shared presenter depends on the caller caching this factory, as DaggerLoginComponent does
 * with DoubleCheck. The providers are fixed at construction and never replaced.
 */
package sd.aqar.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

import sd.aqar.domain.auth.facebook.FacebookLoginClient;
import sd.aqar.domain.auth.mobile.MobileLoginClient;
import sd.aqar.login.LoginPresenter;
import sd.aqar.login.LoginView;
import sd.aqar.app.UserPreferences;
import sd.aqar.util.AnalyticsLogger;
import sd.aqar.util.PhoneValidator;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
private final LoginModule module;

private final Provider<LoginView> viewProvider;

private final Provider<FacebookLoginClient> facebookLoginUseCaseProvider;

private final Provider<MobileLoginClient> mobileLoginUseCaseProvider;

/**
 * This field and ioSchedulerProvider share a type, so only their position in the constructor
 * decides which scheduler serves the main thread and which serves io work.
 */
private final Provider<Scheduler> mainSchedulerProvider;

private final Provider<Scheduler> ioSchedulerProvider;

private final Provider<UserPreferences> sessionProvider;

private final Provider<AnalyticsLogger> answersUtilsProvider;

private final Provider<PhoneValidator> mobileValidatorProvider;

/**
 * Each assert rejects a null provider only when assertions are enabled; otherwise a null surfaces
 * as a NullPointerException on the first get.
 */
public LoginPresenterFactory(LoginModule module, Provider<LoginView> viewProvider, Provider<FacebookLoginClient> facebookLoginUseCaseProvider, Provider<MobileLoginClient> mobileLoginUseCaseProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<UserPreferences> sessionProvider, Provider<AnalyticsLogger> answersUtilsProvider, Provider<PhoneValidator> mobileValidatorProvider) {  
assert module != null;
this.module = module;
assert viewProvider != null;
this.viewProvider = viewProvider;
assert facebookLoginUseCaseProvider != null;
this.facebookLoginUseCaseProvider = facebookLoginUseCaseProvider;
assert mobileLoginUseCaseProvider != null;
this.mobileLoginUseCaseProvider = mobileLoginUseCaseProvider;
assert mainSchedulerProvider != null;
this.mainSchedulerProvider = mainSchedulerProvider;
assert ioSchedulerProvider != null;
this.ioSchedulerProvider = ioSchedulerProvider;
assert sessionProvider != null;
this.sessionProvider = sessionProvider;
assert answersUtilsProvider != null;
this.answersUtilsProvider = answersUtilsProvider;
assert mobileValidatorProvider != null;
this.mobileValidatorProvider = mobileValidatorProvider;
}

@Override
public LoginPresenter get() {  
return providePresenter();
}

public LoginPresenter providePresenter() {  
// Providers are called in parameter order; any one that throws aborts construction before the
// module is reached.
return Preconditions.<LoginPresenter>checkNotNull(module.providePresenter(viewProvider.get(), facebookLoginUseCaseProvider.get(), mobileLoginUseCaseProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get(), sessionProvider.get(), answersUtilsProvider.get(), mobileValidatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
}

/**
 * The static entry point the component uses to build this factory.
 */
public static Factory<LoginPresenter> create(LoginModule module, Provider<LoginView> viewProvider, Provider<FacebookLoginClient> facebookLoginUseCaseProvider, Provider<MobileLoginClient> mobileLoginUseCaseProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<UserPreferences> sessionProvider, Provider<AnalyticsLogger> answersUtilsProvider, Provider<PhoneValidator> mobileValidatorProvider) {  
return new LoginPresenterFactory(module, viewProvider, facebookLoginUseCaseProvider, mobileLoginUseCaseProvider, mainSchedulerProvider, ioSchedulerProvider, sessionProvider, answersUtilsProvider, mobileValidatorProvider);
}
}
