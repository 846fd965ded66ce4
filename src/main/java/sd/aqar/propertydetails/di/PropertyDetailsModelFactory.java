/*
 * Turns PropertyDetailsModule.providePropertyDetailsModel into a Dagger Factory that yields a
 * PropertyFavorites built on a PropertiesApi taken from its provider. get() delegates to
 * provideModel, and a null from the module becomes a NullPointerException.
 */
package sd.aqar.propertydetails.di;

import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.models.PropertyFavorites;

public final class PropertyDetailsModelFactory implements dagger.internal.Factory<PropertyFavorites> {
  private final PropertyDetailsModule module;

  private final javax.inject.Provider<PropertiesApi> propertiesApiProvider;

  public PropertyDetailsModelFactory(PropertyDetailsModule module, javax.inject.Provider<PropertiesApi> propertiesApiProvider) {    assert module != null;
    this.module = module;
    assert propertiesApiProvider != null;
    this.propertiesApiProvider = propertiesApiProvider;
  }

  @Override
  public PropertyFavorites get() {    return provideModel();
  }

  /**
   * The API is looked up on every call, and the module method shown wraps it in a new
   * PropertyFavorites each time, so no instance is reused unless the caller caches.
   */
  public PropertyFavorites provideModel() {    return dagger.internal.Preconditions.checkNotNull(
        module.providePropertyDetailsModel(propertiesApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PropertyFavorites> create(PropertyDetailsModule module, javax.inject.Provider<PropertiesApi> propertiesApiProvider) {    return new PropertyDetailsModelFactory(module, propertiesApiProvider);
  }
}
