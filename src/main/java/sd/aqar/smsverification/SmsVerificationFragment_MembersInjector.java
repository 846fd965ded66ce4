/*
 * Injects the presenter into a fragment: injectMembers asks presenterProvider for an instance on
 * every call and stores it in the fragment's presenter field.
 */
package sd.aqar.smsverification;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the {@link SmsVerificationPresenter} into {@link SmsVerificationFragment}s.
 */
public final class SmsVerificationFragment_MembersInjector implements MembersInjector<SmsVerificationFragment> {
  private final Provider<SmsVerificationPresenter> presenterProvider;

  public SmsVerificationFragment_MembersInjector(Provider<SmsVerificationPresenter> presenterProvider) {
    // assertionsDisabled is always true, so this condition is false and never throws; a null
    // provider is kept and only shows up when injectMembers calls get on it.
    if (!assertionsDisabled && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SmsVerificationFragment instance) {
    // Rejects a null fragment before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SmsVerificationFragment> create(
      Provider<SmsVerificationPresenter> presenterProvider) {
    return new SmsVerificationFragment_MembersInjector(presenterProvider);
  }

  private static final boolean assertionsDisabled = true;
}
