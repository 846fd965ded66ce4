/*
 * Produces the map presenter. On each get() it pulls the view, the SearchProperties use case and
 * the user session from their providers, in that order, and passes them to
 * PropertyMapModule.providePresenter. A null return fails with a NullPointerException carrying the
 * given message. The component wraps this factory in DoubleCheck, so the three providers are read
 * only for the first presenter.
 */
package sd.aqar.properties.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.SearchProperties;
import sd.aqar.properties.map.PropertyMapPresenter;
import sd.aqar.properties.map.PropertyMapView;

public final class PropertyMapPresenterFactory implements Factory<PropertyMapPresenter> {
  private final PropertyMapModule module;
  private final Provider<PropertyMapView> propertyMapViewProvider;
  private final Provider<SearchProperties> getPropertiesUseCaseProvider;
  private final Provider<UserPreferences> sessionProvider;

  @Override
  public PropertyMapPresenter get() {
    return providePresenter();
  }

  public PropertyMapPresenterFactory(PropertyMapModule module,
      Provider<PropertyMapView> propertyMapViewProvider,
      Provider<SearchProperties> getPropertiesUseCaseProvider,
      Provider<UserPreferences> sessionProvider) {
    assert module != null;
    this.module = module;
    assert propertyMapViewProvider != null;
    this.propertyMapViewProvider = propertyMapViewProvider;
    assert getPropertiesUseCaseProvider != null;
    this.getPropertiesUseCaseProvider = getPropertiesUseCaseProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Java evaluates arguments left to right, so the view is fetched before the use case, whose own
   * provider may in turn build the PropertiesApi and everything it depends on.
   */
  public PropertyMapPresenter providePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(propertyMapViewProvider.get(), getPropertiesUseCaseProvider.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry used by the component; it is the same as calling the constructor.
   */
  public static Factory<PropertyMapPresenter> create(PropertyMapModule module,
      Provider<PropertyMapView> propertyMapViewProvider,
      Provider<SearchProperties> getPropertiesUseCaseProvider,
      Provider<UserPreferences> sessionProvider) {
    return new PropertyMapPresenterFactory(module, propertyMapViewProvider, getPropertiesUseCaseProvider, sessionProvider);
  }
}
