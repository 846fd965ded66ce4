/*
 * provide asks sourceProvider for a repository on every call and returns the module's result, so
 * reuse of the use case depends on the module and provider. get delegates to provide because the
 * class implements the raw Factory type, and create exposes it as Factory<VerifyPasscodeUseCase>.
 */
package sd.aqar.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.passcode.PasscodeRepository;
import sd.aqar.domain.passcode.VerifyPasscodeUseCase;

/**
 * Builds VerifyPasscodeUseCase from the injected PasscodeRepository through
 * module.provideVerifyPasscodeUseCase.
 */
public final class SmsVerificationModule_SupportRequestDataSourceFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final SmsVerificationModule module;
    private final Provider<PasscodeRepository> sourceProvider;

    static {
        assertionsDisabled = true;
    }

    public SmsVerificationModule_SupportRequestDataSourceFactory(final SmsVerificationModule module, final Provider<PasscodeRepository> sourceProvider) {
        super();
        // assertionsDisabled is set true in the static block, so this check and the next never
        // throw; a null module or provider is stored and only fails when provide runs.
        if (!SmsVerificationModule_SupportRequestDataSourceFactory.assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!SmsVerificationModule_SupportRequestDataSourceFactory.assertionsDisabled && sourceProvider == null) {
            throw new AssertionError();
        }
        this.sourceProvider = sourceProvider;
    }

    public VerifyPasscodeUseCase provide() {
        // A null use case from the module becomes a NullPointerException with this message instead
        // of reaching the presenter.
        return Preconditions.checkNotNull(this.module.provideVerifyPasscodeUseCase(this.sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VerifyPasscodeUseCase> create(final SmsVerificationModule module, final Provider<PasscodeRepository> sourceProvider) {
        return new SmsVerificationModule_SupportRequestDataSourceFactory(module, sourceProvider);
    }

    /**
     * Returns Object because Factory is used raw; the value is the VerifyPasscodeUseCase from
     * provide.
     */
    @Override
    public Object get() {
        return this.provide();
    }

}
