/*
 * Builds an UpdateProfilePresenter by pulling one value from each of six providers and passing
 * them to UpdateProfileModule.providePresenter. It holds no instance itself; every get asks the
 * providers and the module again. A single presenter per component comes only from the DoubleCheck
 * wrapper the component puts around this factory. The component obtains it through the static
 * create method.
 */
package sd.aqar.profile.update.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.profile.update.UpdateProfilePresenter;
import sd.aqar.profile.update.UpdateProfileView;
import sd.aqar.domain.users.UserMobileUpdater;
import sd.aqar.domain.users.UserUpdater;
import sd.aqar.app.UserPreferences;
import sd.aqar.util.AnalyticsLogger;
import sd.aqar.util.PhoneValidator;

public final class PresenterFactory implements Factory<UpdateProfilePresenter> {
  private final UpdateProfileModule module;
  private final Provider<UpdateProfileView> viewProvider;
  private final Provider<UserUpdater> userRepositoryProvider;
  private final Provider<UserMobileUpdater> userUseCaseProvider;
  private final Provider<UserPreferences> sessionProvider;
  private final Provider<AnalyticsLogger> answersUtilsProvider;
  private final Provider<PhoneValidator> mobileValidatorProvider;

  public PresenterFactory(UpdateProfileModule module, Provider<UpdateProfileView> viewProvider, Provider<UserUpdater> userRepositoryProvider, Provider<UserMobileUpdater> userUseCaseProvider, Provider<UserPreferences> sessionProvider, Provider<AnalyticsLogger> answersUtilsProvider, Provider<PhoneValidator> mobileValidatorProvider) {

    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, in get.
    assert module != null;
    this.module = module;

    assert viewProvider != null;
    this.viewProvider = viewProvider;

    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;

    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;

    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;

    assert answersUtilsProvider != null;
    this.answersUtilsProvider = answersUtilsProvider;

    assert mobileValidatorProvider != null;
    this.mobileValidatorProvider = mobileValidatorProvider;
  }

  @Override
  public UpdateProfilePresenter get() {
    // Provider values are fetched in parameter order before the module call. A null presenter from
    // the module raises NullPointerException with the given message.
    return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), userRepositoryProvider.get(), userUseCaseProvider.get(), sessionProvider.get(), answersUtilsProvider.get(), mobileValidatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory exactly as the constructor does, but returns it typed as Factory.
   */
  public static Factory<UpdateProfilePresenter> create(UpdateProfileModule module, Provider<UpdateProfileView> viewProvider, Provider<UserUpdater> userRepositoryProvider, Provider<UserMobileUpdater> userUseCaseProvider, Provider<UserPreferences> sessionProvider, Provider<AnalyticsLogger> answersUtilsProvider, Provider<PhoneValidator> mobileValidatorProvider) {
    return new PresenterFactory(module, viewProvider, userRepositoryProvider, userUseCaseProvider, sessionProvider, answersUtilsProvider, mobileValidatorProvider);
  }
}
