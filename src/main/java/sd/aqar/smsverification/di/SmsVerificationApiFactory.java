/*
 * Builds the PasscodeRepository by passing the SmsVerificationService from its provider to
 * SmsVerificationModule.provideSmsVerificationApi, which wraps it in SmsVerificationApi. The
 * service provider is read lazily inside get. The component caches both the service and this
 * repository, so one Retrofit proxy backs the repository for the component's lifetime.
 */
package sd.aqar.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.data.smsverification.SmsVerificationService;
import sd.aqar.domain.passcode.PasscodeRepository;

public final class SmsVerificationApiFactory implements Factory<PasscodeRepository> {
  private static final boolean assertionsOff;
  private final SmsVerificationModule module;
  private final Provider<SmsVerificationService> smsVerificationServiceProvider;
  static {
    assertionsOff = true;
  }
  public SmsVerificationApiFactory(
      SmsVerificationModule module, 
      Provider<SmsVerificationService> smsVerificationServiceProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || smsVerificationServiceProvider != null;
    this.smsVerificationServiceProvider = smsVerificationServiceProvider;
  }
  @Override
  public PasscodeRepository get() {
    // A null repository from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSmsVerificationApi(smsVerificationServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<PasscodeRepository> create(
      SmsVerificationModule module, 
      Provider<SmsVerificationService> smsVerificationServiceProvider) {
    return new SmsVerificationApiFactory(module, smsVerificationServiceProvider);
  }
}
