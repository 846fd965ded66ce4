/*
 * Adapts SmsVerificationModule.provideSmsVerificationService to Dagger's Factory: provide takes a
 * Retrofit from the provider and hands it to the module on each request, refusing a null result.
 * get delegates to provide because the class implements the raw Factory type.
 */
package sd.aqar.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.smsverification.SmsVerificationService;

public final class SmsVerificationModule_SmsVerificationServiceFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final Provider<Retrofit> retrofitProvider;
    private final SmsVerificationModule module;

    static {
        assertionsDisabled = true;
    }

    public SmsVerificationModule_SmsVerificationServiceFactory(final SmsVerificationModule module, final Provider<Retrofit> retrofitProvider) {
        super();
        // assertionsDisabled is always true, so these checks never throw and nulls pass through to
        // provide.
        if (!SmsVerificationModule_SmsVerificationServiceFactory.assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!SmsVerificationModule_SmsVerificationServiceFactory.assertionsDisabled && retrofitProvider == null) {
            throw new AssertionError();
        }
        this.retrofitProvider = retrofitProvider;
    }

    public SmsVerificationService provide() {
        // The Retrofit provider is asked on every call; a null service becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideSmsVerificationService(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Typed entry point: exposes the raw factory as Factory<SmsVerificationService>.
     */
    public static Factory<SmsVerificationService> create(final SmsVerificationModule module, final Provider<Retrofit> retrofitProvider) {
        return new SmsVerificationModule_SmsVerificationServiceFactory(module, retrofitProvider);
    }

    @Override
    public Object get() {
        return this.provide();
    }
}
