/*
 * Adapts SmsVerificationModule.provideFragment to Dagger's Factory: get delegates to provide,
 * which calls the module on each request and refuses a null result.
 */
package sd.aqar.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.smsverification.SmsVerificationView;

public final class SmsVerificationModule_FragmentFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final SmsVerificationModule module;

    static {
        assertionsDisabled = true;
    }

    public SmsVerificationModule_FragmentFactory(final SmsVerificationModule module) {
        super();
        // assertionsDisabled is set true in the static block, so this check never throws.
        if (!SmsVerificationModule_FragmentFactory.assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public SmsVerificationView provide() {
        // A null view from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SmsVerificationView> create(final SmsVerificationModule module) {
        return new SmsVerificationModule_FragmentFactory(module);
    }

    /**
     * The class implements the raw Factory type, so get returns Object; create presents it to
     * callers as Factory<SmsVerificationView>.
     */
    @Override
    public Object get() {
        return this.provide();
    }

}
