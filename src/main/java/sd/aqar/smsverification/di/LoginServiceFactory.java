/*
 * Turns the Retrofit instance from its provider into a LoginService via
 * SmsVerificationModule.provideLoginService, which calls Retrofit.create. The component shares the
 * cached result with all three login API factories.
 */
package sd.aqar.smsverification.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.data.login.LoginService;

public final class LoginServiceFactory implements Factory<LoginService> {
  private static final boolean assertionsOff;
  private final SmsVerificationModule module;
  private final Provider<Retrofit> retrofitProvider;
  static {
    assertionsOff = true;
  }
  public LoginServiceFactory(SmsVerificationModule module, Provider<Retrofit> retrofitProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }
  @Override
  public LoginService get() {
    // Retrofit is fetched from AppComponent each time this runs; a null service throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoginService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<LoginService> create(
      SmsVerificationModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginServiceFactory(module, retrofitProvider);
  }
}
