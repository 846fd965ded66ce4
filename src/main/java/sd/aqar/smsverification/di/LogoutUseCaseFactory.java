/*
 * Wraps the PasscodeApi from its provider in a PasscodeClient via
 * SmsVerificationModule.provideLogoutUseCase. The component hands the cached client to the
 * presenter as its logout use case argument.
 */
package sd.aqar.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.domain.auth.passcode.PasscodeApi;
import sd.aqar.domain.auth.passcode.PasscodeClient;

public final class LogoutUseCaseFactory implements Factory<PasscodeClient> {
  private static final boolean assertionsOff;
  private final SmsVerificationModule module;
  private final Provider<PasscodeApi> logoutApiProvider;
  static {
    assertionsOff = true;
  }
  public LogoutUseCaseFactory(
      SmsVerificationModule module, 
      Provider<PasscodeApi> logoutApiProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || logoutApiProvider != null;
    this.logoutApiProvider = logoutApiProvider;
  }
  @Override
  public PasscodeClient get() {
    // The API is read on every call, so without the component's DoubleCheck wrapper each get would
    // give a new client; null is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLogoutUseCase(logoutApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<PasscodeClient> create(
      SmsVerificationModule module, 
      Provider<PasscodeApi> logoutApiProvider) {
    return new LogoutUseCaseFactory(module, logoutApiProvider);
  }
}
