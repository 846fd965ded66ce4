/*
 * Builds the SmsSupportService by handing the SupportApi from its provider to
 * SmsVerificationModule.provideSupportRequestUseCase. It shares its SupportApi provider with the
 * SupportRequestService factory in the component. The component's DoubleCheck wrapper makes this
 * factory's single result the one the presenter receives.
 */
package sd.aqar.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.domain.support.SmsSupportService;
import sd.aqar.domain.support.SupportApi;

public final class SupportRequestUseCaseFactory implements Factory<SmsSupportService> {
  private static final boolean assertionsOff;
  private final SmsVerificationModule module;
  private final Provider<SupportApi> supportRequestApiProvider;
  static {
    assertionsOff = true;
  }
  public SupportRequestUseCaseFactory(
      SmsVerificationModule module, 
      Provider<SupportApi> supportRequestApiProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || supportRequestApiProvider != null;
    this.supportRequestApiProvider = supportRequestApiProvider;
  }
  @Override
  public SmsSupportService get() {
    // Reading the provider here may build the SupportApi on first use; null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSupportRequestUseCase(supportRequestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<SmsSupportService> create(
      SmsVerificationModule module, 
      Provider<SupportApi> supportRequestApiProvider) {
    return new SupportRequestUseCaseFactory(module, supportRequestApiProvider);
  }
}
