/*
 * Wraps the MobileLoginApi from its provider in a MobileLoginClient through
 * SmsVerificationModule.provideLoginInteractor. In the component the API provider is itself
 * cached, so repeated gets here would each build a new client over the same API.
 */
package sd.aqar.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.domain.auth.mobile.MobileLoginApi;
import sd.aqar.domain.auth.mobile.MobileLoginClient;

public final class LoginInteractorWrapperFactory implements Factory<MobileLoginClient> {
  private static final boolean assertionsOff;
  private final SmsVerificationModule module;
  private final Provider<MobileLoginApi> loginInteractorProvider;
  static {
    assertionsOff = true;
  }
  public LoginInteractorWrapperFactory(
      SmsVerificationModule module, 
      Provider<MobileLoginApi> loginInteractorProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }
  @Override
  public MobileLoginClient get() {
    // The API provider is read inside get, so building the client also builds the API on first
    // use.
    return Preconditions.checkNotNull(
        module.provideLoginInteractor(loginInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<MobileLoginClient> create(
      SmsVerificationModule module, 
      Provider<MobileLoginApi> loginInteractorProvider) {
    return new LoginInteractorWrapperFactory(module, loginInteractorProvider);
  }
}
