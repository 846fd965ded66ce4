/*
 * Produces the FacebookLoginApi: each get reads a LoginService and an error-body converter from
 * their providers and passes both to SmsVerificationModule.provideOtherLoginApi. The factory keeps
 * no instance itself; the component wraps it in DoubleCheck so only the first get does this work.
 */
package sd.aqar.smsverification.di;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.data.login.LoginService;
import sd.aqar.domain.HttpErrorInfo;
import sd.aqar.domain.auth.facebook.FacebookLoginApi;

public final class LoginApiFactory implements Factory<FacebookLoginApi> {
  private static final boolean assertionsOff;
  private final SmsVerificationModule module;
  private final Provider<LoginService> loginServiceProvider;
  private final Provider<Converter<ResponseBody, HttpErrorInfo>> converterProvider;
  static {
    assertionsOff = true;
  }
  /**
   * Only stores the providers; nothing is fetched until get.
   */
  public LoginApiFactory(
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
  public FacebookLoginApi get() {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(
        module.provideOtherLoginApi(loginServiceProvider.get(), converterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<FacebookLoginApi> create(
      SmsVerificationModule module, 
      Provider<LoginService> loginServiceProvider,
      Provider<Converter<ResponseBody, HttpErrorInfo>> converterProvider) {
    return new LoginApiFactory(module, loginServiceProvider, converterProvider);
  }
}
