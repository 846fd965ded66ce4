/*
 * Assembles PropertyDetailsPresenter2 by resolving eight providers and passing their results to
 * PropertyDetailsModule2.providePresenter. The providers cover the view, user preferences, the
 * first-chain use case, app config, analytics and the three other use cases. The factory keeps
 * only the module and the providers, all fixed at construction. Nothing is resolved until get(),
 * and every call resolves all eight providers again and receives a new presenter.
 */
package sd.aqar.propertydetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.util.AnalyticsLogger;
import sd.aqar.app.AppConfig;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.AddPropertyView;
import sd.aqar.domain.properties.ManageProperty;
import sd.aqar.domain.properties.PostPropertyCall;
import sd.aqar.domain.properties.SuperviseProperty;
import sd.aqar.propertydetails.PropertyDetailsPresenter2;
import sd.aqar.propertydetails.PropertyDetailsView2;

public final class ProvidePropertyDetailsPresenterFactory
    implements Factory<PropertyDetailsPresenter2> {
  private static final boolean $assertionsOff;

  private final PropertyDetailsModule2 module;

  private final Provider<PropertyDetailsView2> viewProvider;

  /**
   * Supplies UserPreferences, which reaches the presenter as its second argument.
   */
  private final Provider<UserPreferences> appProvider;

  /**
   * Supplies SuperviseProperty, the use case that the module builds on PropertiesApi.
   */
  private final Provider<SuperviseProperty> useCaseProvider;

  /**
   * Supplies AppConfig, which sits between the use case and analytics in the presenter's argument
   * list.
   */
  private final Provider<AppConfig> settingsProvider;

  private final Provider<AnalyticsLogger> analyticsProvider;

  /**
   * Supplies AddPropertyView, built by the module on PropertiesV1Api.
   */
  private final Provider<AddPropertyView> loadV1UseCaseProvider;

  /**
   * Supplies ManageProperty, the second use case built on PropertiesApi.
   */
  private final Provider<ManageProperty> catalogUseCaseProvider;

  /**
   * Supplies PostPropertyCall, the second use case built on PropertiesV1Api.
   */
  private final Provider<PostPropertyCall> catalogV1UseCaseProvider;

  static {
    $assertionsOff = true;
  }

  public ProvidePropertyDetailsPresenterFactory(
      PropertyDetailsModule2 module,
      Provider<PropertyDetailsView2> viewProvider,
      Provider<UserPreferences> appProvider,
      Provider<SuperviseProperty> useCaseProvider,
      Provider<AppConfig> settingsProvider,
      Provider<AnalyticsLogger> analyticsProvider,
      Provider<AddPropertyView> loadV1UseCaseProvider,
      Provider<ManageProperty> catalogUseCaseProvider,
      Provider<PostPropertyCall> catalogV1UseCaseProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && viewProvider == null) {
      throw new AssertionError();
    }
    this.viewProvider = viewProvider;
    if (!$assertionsOff && appProvider == null) {
      throw new AssertionError();
    }
    this.appProvider = appProvider;
    if (!$assertionsOff && useCaseProvider == null) {
      throw new AssertionError();
    }
    this.useCaseProvider = useCaseProvider;
    if (!$assertionsOff && settingsProvider == null) {
      throw new AssertionError();
    }
    this.settingsProvider = settingsProvider;
    if (!$assertionsOff && analyticsProvider == null) {
      throw new AssertionError();
    }
    this.analyticsProvider = analyticsProvider;
    if (!$assertionsOff && loadV1UseCaseProvider == null) {
      throw new AssertionError();
    }
    this.loadV1UseCaseProvider = loadV1UseCaseProvider;
    if (!$assertionsOff && catalogUseCaseProvider == null) {
      throw new AssertionError();
    }
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    if (!$assertionsOff && catalogV1UseCaseProvider == null) {
      throw new AssertionError();
    }
    this.catalogV1UseCaseProvider = catalogV1UseCaseProvider;
  }

  @Override
  public PropertyDetailsPresenter2 get() {
    // Resolves the providers in the exact order of providePresenter's parameters. If they are
    // backed by the use case factories in this package, which call the module on each get(), every
    // presenter receives its own set of use cases. A null presenter from the module fails with a
    // NullPointerException carrying the message.
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(),
            appProvider.get(),
            useCaseProvider.get(),
            settingsProvider.get(),
            analyticsProvider.get(),
            loadV1UseCaseProvider.get(),
            catalogUseCaseProvider.get(),
            catalogV1UseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. It takes the same nine arguments in the same order and
   * returns the object typed as Factory<PropertyDetailsPresenter2>.
   */
  public static Factory<PropertyDetailsPresenter2> create(
      PropertyDetailsModule2 module,
      Provider<PropertyDetailsView2> viewProvider,
      Provider<UserPreferences> appProvider,
      Provider<SuperviseProperty> useCaseProvider,
      Provider<AppConfig> settingsProvider,
      Provider<AnalyticsLogger> analyticsProvider,
      Provider<AddPropertyView> loadV1UseCaseProvider,
      Provider<ManageProperty> catalogUseCaseProvider,
      Provider<PostPropertyCall> catalogV1UseCaseProvider) {
    return new ProvidePropertyDetailsPresenterFactory(
        module,
        viewProvider,
        appProvider,
        useCaseProvider,
        settingsProvider,
        analyticsProvider,
        loadV1UseCaseProvider,
        catalogUseCaseProvider,
        catalogV1UseCaseProvider);
  }
}
