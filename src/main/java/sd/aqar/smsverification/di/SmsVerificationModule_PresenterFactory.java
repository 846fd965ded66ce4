/*
 * Adapts SmsVerificationModule.providePresenter to Dagger's Factory. The constructor stores the
 * module and nine providers; each provide call asks every provider for a value and hands all nine
 * to the module, so a new presenter is built per call unless the module or providers share
 * instances. The field names do not match their types, so the types are what tie each provider to
 * its parameter of providePresenter. get delegates to provide because the class implements the raw
 * Factory type.
 */
package sd.aqar.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.auth.facebook.FacebookLoginClient;
import sd.aqar.domain.auth.mobile.MobileLoginClient;
import sd.aqar.domain.auth.passcode.PasscodeClient;
import sd.aqar.domain.passcode.VerifyPasscodeUseCase;
import sd.aqar.domain.support.SmsSupportService;
import sd.aqar.domain.support.SupportRequestService;
import sd.aqar.smsverification.SmsVerificationPresenter;
import sd.aqar.smsverification.SmsVerificationView;
import sd.aqar.util.AnalyticsLogger;

public final class SmsVerificationModule_PresenterFactory implements Factory {
    private static final boolean assertionsDisabled;
    /**
     * Each field is matched to providePresenter by its type, not by its name: here an
     * AnalyticsLogger, the last argument passed.
     */
    private final Provider<AnalyticsLogger> sessionProvider;
    private final Provider<UserPreferences> appSettingsProvider;
    private final Provider<VerifyPasscodeUseCase> supportRequestProvider;
    private final Provider<FacebookLoginClient> countryProvider;
    private final Provider<PasscodeClient> lookupSourceProvider;
    private final Provider<SmsSupportService> supportRequestApiProvider;
    private final Provider<SupportRequestService> supportRequestSourceProvider;
    private final Provider<SmsVerificationView> smsSourceProvider;
    private final Provider<MobileLoginClient> lookupProvider;
    /**
     * The module whose providePresenter does the actual construction.
     */
    private final SmsVerificationModule module;

    static {
        assertionsDisabled = true;
    }

    /**
     * Parameter order is view, MobileLoginClient, PasscodeClient, VerifyPasscodeUseCase,
     * SupportRequestService, SmsSupportService, FacebookLoginClient, UserPreferences,
     * AnalyticsLogger; create and provide use the same order, so a change here must be mirrored in
     * both.
     */
    public SmsVerificationModule_PresenterFactory(final SmsVerificationModule module, final Provider<SmsVerificationView> smsSourceProvider, final Provider<MobileLoginClient> lookupProvider, final Provider<PasscodeClient> lookupSourceProvider, final Provider<VerifyPasscodeUseCase> supportRequestProvider, final Provider<SupportRequestService> supportRequestSourceProvider, final Provider<SmsSupportService> supportRequestApiProvider, final Provider<FacebookLoginClient> countryProvider, final Provider<UserPreferences> appSettingsProvider, final Provider<AnalyticsLogger> sessionProvider) {
        super();
        // assertionsDisabled is always true, so none of these checks ever throw; a null argument
        // is stored and only surfaces when provide calls it.
        if (!SmsVerificationModule_PresenterFactory.assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!SmsVerificationModule_PresenterFactory.assertionsDisabled && smsSourceProvider == null) {
            throw new AssertionError();
        }
        this.smsSourceProvider = smsSourceProvider;
        if (!SmsVerificationModule_PresenterFactory.assertionsDisabled && lookupProvider == null) {
            throw new AssertionError();
        }
        this.lookupProvider = lookupProvider;
        if (!SmsVerificationModule_PresenterFactory.assertionsDisabled && lookupSourceProvider == null) {
            throw new AssertionError();
        }
        this.lookupSourceProvider = lookupSourceProvider;
        if (!SmsVerificationModule_PresenterFactory.assertionsDisabled && supportRequestProvider == null) {
            throw new AssertionError();
        }
        this.supportRequestProvider = supportRequestProvider;
        if (!SmsVerificationModule_PresenterFactory.assertionsDisabled && supportRequestSourceProvider == null) {
            throw new AssertionError();
        }
        this.supportRequestSourceProvider = supportRequestSourceProvider;
        if (!SmsVerificationModule_PresenterFactory.assertionsDisabled && supportRequestApiProvider == null) {
            throw new AssertionError();
        }
        this.supportRequestApiProvider = supportRequestApiProvider;
        if (!SmsVerificationModule_PresenterFactory.assertionsDisabled && countryProvider == null) {
            throw new AssertionError();
        }
        this.countryProvider = countryProvider;
        if (!SmsVerificationModule_PresenterFactory.assertionsDisabled && appSettingsProvider == null) {
            throw new AssertionError();
        }
        this.appSettingsProvider = appSettingsProvider;
        if (!SmsVerificationModule_PresenterFactory.assertionsDisabled && sessionProvider == null) {
            throw new AssertionError();
        }
        this.sessionProvider = sessionProvider;
    }

    /**
     * All nine providers are called on every request, in the order providePresenter takes its
     * arguments; a null presenter from the module becomes a NullPointerException with this
     * message.
     */
    public SmsVerificationPresenter provide() {
        return Preconditions.checkNotNull(this.module.providePresenter(this.smsSourceProvider.get(), this.lookupProvider.get(), this.lookupSourceProvider.get(), this.supportRequestProvider.get(), this.supportRequestSourceProvider.get(), this.supportRequestApiProvider.get(), this.countryProvider.get(), this.appSettingsProvider.get(), this.sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point for graph wiring; it only forwards to the constructor, with the same
     * argument order.
     */
    public static Factory<SmsVerificationPresenter> create(final SmsVerificationModule module, final Provider<SmsVerificationView> smsSourceProvider, final Provider<MobileLoginClient> lookupProvider, final Provider<PasscodeClient> lookupSourceProvider, final Provider<VerifyPasscodeUseCase> supportRequestProvider, final Provider<SupportRequestService> supportRequestSourceProvider, final Provider<SmsSupportService> supportRequestApiProvider, final Provider<FacebookLoginClient> countryProvider, final Provider<UserPreferences> appSettingsProvider, final Provider<AnalyticsLogger> sessionProvider) {
        return new SmsVerificationModule_PresenterFactory(module, smsSourceProvider, lookupProvider, lookupSourceProvider, supportRequestProvider, supportRequestSourceProvider, supportRequestApiProvider, countryProvider, appSettingsProvider, sessionProvider);
    }

    /**
     * Raw Factory gives an Object return; callers see it as Factory<SmsVerificationPresenter>
     * through create.
     */
    @Override
    public Object get() {
        return this.provide();
    }

}
