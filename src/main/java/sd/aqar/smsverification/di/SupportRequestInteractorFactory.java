/*
 * Builds the SupportRequestService by passing the SupportApi from its provider to
 * SmsVerificationModule.provideSupportRequestInteractor. The component gives this factory and the
 * SmsSupportService factory the same cached SupportApi provider, so both services share one API
 * object.
 */
package sd.aqar.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.domain.support.SupportApi;
import sd.aqar.domain.support.SupportRequestService;

public final class SupportRequestInteractorFactory implements Factory<SupportRequestService> {
  private static final boolean assertionsOff;
  private final SmsVerificationModule module;
  private final Provider<SupportApi> supportRequestApiProvider;
  static {
    assertionsOff = true;
  }
  public SupportRequestInteractorFactory(
      SmsVerificationModule module, 
      Provider<SupportApi> supportRequestApiProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || supportRequestApiProvider != null;
    this.supportRequestApiProvider = supportRequestApiProvider;
  }
  @Override
  public SupportRequestService get() {
    // The SupportApi is fetched on each call; a null service from the module raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSupportRequestInteractor(supportRequestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<SupportRequestService> create(
      SmsVerificationModule module, 
      Provider<SupportApi> supportRequestApiProvider) {
    return new SupportRequestInteractorFactory(module, supportRequestApiProvider);
  }
}
