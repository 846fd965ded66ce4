/*
 * Supplies a SupportRequestRetrofitService on request: provide takes a Retrofit from the injected
 * provider and passes it to the module's provideSupportRequestService. A null result is refused by
 * Preconditions.checkNotNull with a NullPointerException. create is a static shortcut to the
 * constructor, and get hands back whatever provide returns.
 */
package sd.aqar.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.supportrequest.SupportRequestRetrofitService;

public final class SmsVerificationModule_SupportRequestRetrofitServiceFactory implements Factory {
    /**
     * Always true, so both AssertionError checks below are skipped and a null argument is stored
     * as given, failing only when provide first dereferences it.
     */
    private static final boolean assertionsDisabled;
    private final SmsVerificationModule module;
    private final Provider<Retrofit> retrofitProvider;

    static {
        assertionsDisabled = true;
    }

    public SmsVerificationModule_SupportRequestRetrofitServiceFactory(final SmsVerificationModule module, final Provider<Retrofit> retrofitProvider) {
        super();
        if (!SmsVerificationModule_SupportRequestRetrofitServiceFactory.assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!SmsVerificationModule_SupportRequestRetrofitServiceFactory.assertionsDisabled && retrofitProvider == null) {
            throw new AssertionError();
        }
        this.retrofitProvider = retrofitProvider;
    }

    public SupportRequestRetrofitService provide() {
        // Each call fetches a Retrofit and calls the module again, so how many service instances
        // exist depends on those two, not on this class.
        return Preconditions.checkNotNull(this.module.provideSupportRequestService(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SupportRequestRetrofitService> create(final SmsVerificationModule module, final Provider<Retrofit> retrofitProvider) {
        return new SmsVerificationModule_SupportRequestRetrofitServiceFactory(module, retrofitProvider);
    }

    /**
     * Untyped entry point of the raw Factory interface; it returns provide's result unchanged.
     */
    @Override
    public Object get() {
        return this.provide();
    }

}
