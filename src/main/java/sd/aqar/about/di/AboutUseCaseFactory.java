/*
 * Supplies the FeedbackUseCase by passing the FeedbackService drawn from its provider to
 * AboutModule.provideAboutUseCase. It sits between the service and presenter links of the feedback
 * chain and builds a fresh use case on each get().
 */
package sd.aqar.about.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.feedback.FeedbackService;
import sd.aqar.domain.feedback.FeedbackUseCase;

public final class AboutUseCaseFactory implements Factory<FeedbackUseCase> {
  private final AboutModule module;
  private final Provider<FeedbackService> serviceProvider;

  public AboutUseCaseFactory(AboutModule module, Provider<FeedbackService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FeedbackUseCase get() {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAboutUseCase(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackUseCase> create(AboutModule module, Provider<FeedbackService> serviceProvider) {
    return new AboutUseCaseFactory(module, serviceProvider);
  }
}
