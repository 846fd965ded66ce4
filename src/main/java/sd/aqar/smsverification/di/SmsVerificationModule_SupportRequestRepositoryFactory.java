/*
 * Builds a SupportApi on request: provide, and get, which calls it, takes a
 * SupportRequestRetrofitService from the injected provider and hands it to the module's
 * provideSupportRequestApi. A null result is rejected by Preconditions.checkNotNull, which throws
 * a NullPointerException with the given message. The static create method only wraps the
 * constructor.
 */
package sd.aqar.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.data.supportrequest.SupportRequestRetrofitService;
import sd.aqar.domain.support.SupportApi;

public final class SmsVerificationModule_SupportRequestRepositoryFactory implements Factory {
    /**
     * Set to true in the static block, so the constructor's null checks never throw; a null module
     * or provider is not caught here and surfaces only on the first provide.
     */
    private static final boolean assertionsDisabled;
    private final Provider<SupportRequestRetrofitService> serviceProvider;
    private final SmsVerificationModule module;

    static {
        assertionsDisabled = true;
    }

    public SmsVerificationModule_SupportRequestRepositoryFactory(final SmsVerificationModule module, final Provider<SupportRequestRetrofitService> serviceProvider) {
        super();
        if (!SmsVerificationModule_SupportRequestRepositoryFactory.assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!SmsVerificationModule_SupportRequestRepositoryFactory.assertionsDisabled && serviceProvider == null) {
            throw new AssertionError();
        }
        this.serviceProvider = serviceProvider;
    }

    public SupportApi provide() {
        // Nothing is cached: every call asks the provider and the module again.
        return Preconditions.checkNotNull(this.module.provideSupportRequestApi(this.serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SupportApi> create(final SmsVerificationModule module, final Provider<SupportRequestRetrofitService> serviceProvider) {
        return new SmsVerificationModule_SupportRequestRepositoryFactory(module, serviceProvider);
    }

    @Override
    public Object get() {
        return this.provide();
    }
}
