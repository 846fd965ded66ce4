/*
 * Builds the FeedbackService by asking AboutModule to wrap the AboutRetrofitService drawn from its
 * provider; each get() calls the module again and keeps no instance of its own.
 */
package sd.aqar.about.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.data.about.AboutRetrofitService;
import sd.aqar.domain.feedback.FeedbackService;

public final class AboutApiFactory implements Factory<FeedbackService> {
  private final AboutModule module;
  private final Provider<AboutRetrofitService> serviceProvider;

  public AboutApiFactory(AboutModule module, Provider<AboutRetrofitService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FeedbackService get() {
    // A null from provideAboutApi fails here with a NullPointerException carrying this message,
    // instead of reaching the use case.
    return Preconditions.checkNotNull(
        module.provideAboutApi(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackService> create(AboutModule module, Provider<AboutRetrofitService> serviceProvider) {
    return new AboutApiFactory(module, serviceProvider);
  }
}
