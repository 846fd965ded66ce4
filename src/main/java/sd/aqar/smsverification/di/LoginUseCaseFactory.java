/*
 * Builds a FacebookLoginClient from the FacebookLoginApi supplied by its provider, delegating to
 * SmsVerificationModule.provideLoginUseCase. Nothing is stored beyond the module and provider, so
 * caching depends on the DoubleCheck wrapper the component applies.
 */
package sd.aqar.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.domain.auth.facebook.FacebookLoginApi;
import sd.aqar.domain.auth.facebook.FacebookLoginClient;

public final class LoginUseCaseFactory implements Factory<FacebookLoginClient> {
  private static final boolean assertionsOff;
  private final SmsVerificationModule module;
  private final Provider<FacebookLoginApi> loginApiProvider;
  static {
    assertionsOff = true;
  }
  public LoginUseCaseFactory(
      SmsVerificationModule module, 
      Provider<FacebookLoginApi> loginApiProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }
  @Override
  public FacebookLoginClient get() {
    // Reading loginApiProvider here builds the Facebook login API on demand if it is not yet
    // cached; a null client is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoginUseCase(loginApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<FacebookLoginClient> create(
      SmsVerificationModule module, 
      Provider<FacebookLoginApi> loginApiProvider) {
    return new LoginUseCaseFactory(module, loginApiProvider);
  }
}
