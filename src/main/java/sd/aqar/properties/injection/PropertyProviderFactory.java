/*
 * Supplies MainActivityPresenter instances by calling MainActivityModule.providePresenter with a
 * MainView, a LogoutClient and UserPreferences pulled from three providers on every get. Nothing
 * is cached, so each call produces whatever the module returns for that fresh set of inputs.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.logout.LogoutClient;
import sd.aqar.properties.MainActivityPresenter;
import sd.aqar.properties.MainView;

public final class PropertyProviderFactory implements Factory {

  @Override
  public Object get() {
    return provideProperty();
  }

  private final MainActivityModule module;

  private final Provider<MainView> catalogProvider;

  /**
   * Supplies the LogoutClient that becomes the presenter's second argument.
   */
  private final Provider<LogoutClient> searchServiceProvider;

  /**
   * Supplies the UserPreferences passed as the presenter's third argument.
   */
  private final Provider<UserPreferences> appConfigProvider;

  public PropertyProviderFactory(
      MainActivityModule module,
      Provider<MainView> catalogProvider,
      Provider<LogoutClient> searchServiceProvider,
      Provider<UserPreferences> appConfigProvider) {
    assert module != null;
    this.module = module;
    assert catalogProvider != null;
    this.catalogProvider = catalogProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  public MainActivityPresenter provideProperty() {
    // Providers are queried in argument order, the view first, then the logout client, then the
    // preferences. A null presenter raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(
            catalogProvider.get(),
            searchServiceProvider.get(),
            appConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainActivityPresenter> create(
      MainActivityModule module,
      Provider<MainView> catalogProvider,
      Provider<LogoutClient> searchServiceProvider,
      Provider<UserPreferences> appConfigProvider) {
    return new PropertyProviderFactory(
        module, catalogProvider, searchServiceProvider, appConfigProvider);
  }
}
