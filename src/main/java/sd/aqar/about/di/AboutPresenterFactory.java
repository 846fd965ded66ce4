/*
 * Produces a FeedbackPresenter by drawing the view, the feedback use case and the user preferences
 * from their providers and passing them to AboutModule.provideAboutPresenter. Each get() draws all
 * three again and builds a new presenter through the module; nothing is cached here.
 */
package sd.aqar.about.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.about.FeedbackPresenter;
import sd.aqar.addproperty.FeedbackView;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.feedback.FeedbackUseCase;

public final class AboutPresenterFactory implements Factory<FeedbackPresenter> {
  private final AboutModule module;
  private final Provider<FeedbackView> viewProvider;
  private final Provider<FeedbackUseCase> useCaseProvider;
  private final Provider<UserPreferences> sessionProvider;

  public AboutPresenterFactory(AboutModule module, Provider<FeedbackView> viewProvider, Provider<FeedbackUseCase> useCaseProvider, Provider<UserPreferences> sessionProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get().
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // The providers are called in the order view, use case, preferences; a null presenter from the
    // module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAboutPresenter(viewProvider.get(), useCaseProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackPresenter> create(AboutModule module, Provider<FeedbackView> viewProvider, Provider<FeedbackUseCase> useCaseProvider, Provider<UserPreferences> sessionProvider) {
    return new AboutPresenterFactory(module, viewProvider, useCaseProvider, sessionProvider);
  }
}
