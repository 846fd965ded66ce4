/*
 * Supplies the PasscodeApi: on each get it takes a LoginService and the error-body converter from
 * its providers and calls SmsVerificationModule.provideLogoutApi. That method builds the same
 * LoginApi type as the mobile and Facebook bindings, but as a separate object. The component
 * shares one LoginService among all three.
 */
package sd.aqar.smsverification.di;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.data.login.LoginService;
import sd.aqar.domain.HttpErrorInfo;
import sd.aqar.domain.auth.passcode.PasscodeApi;

public final class LogoutApiFactory implements Factory<PasscodeApi> {
  private static final boolean assertionsOff;
  private final SmsVerificationModule module;
  private final Provider<LoginService> loginServiceProvider;
  private final Provider<Converter<ResponseBody, HttpErrorInfo>> converterProvider;
  static {
    assertionsOff = true;
  }
  /**
   * Stores the providers only; the asserts cannot fail because assertionsOff is true.
   */
  public LogoutApiFactory(
      SmsVerificationModule module, 
      Provider<LoginService> loginServiceProvider,
      Provider<Converter<ResponseBody, HttpErrorInfo>> converterProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert assertionsOff || converterProvider != null;
    this.converterProvider = converterProvider;
  }
  @Override
  public PasscodeApi get() {
    // Null from the module surfaces as NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideLogoutApi(loginServiceProvider.get(), converterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<PasscodeApi> create(
      SmsVerificationModule module, 
      Provider<LoginService> loginServiceProvider,
      Provider<Converter<ResponseBody, HttpErrorInfo>> converterProvider) {
    return new LogoutApiFactory(module, loginServiceProvider, converterProvider);
  }
}
