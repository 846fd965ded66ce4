/*
 * Wraps PropertyDetailsModule.providePropertyHelper as a Factory for GetProperty. get() calls
 * provideHelper, which takes a PropertiesApi from its provider and lets the module wrap it.
 */
package sd.aqar.propertydetails.di;

import sd.aqar.domain.properties.GetProperty;
import sd.aqar.domain.properties.PropertiesApi;

public final class PropertyHelperFactory implements dagger.internal.Factory<GetProperty> {
  private final PropertyDetailsModule module;

  private final javax.inject.Provider<PropertiesApi> propertiesApiProvider;

  public PropertyHelperFactory(PropertyDetailsModule module, javax.inject.Provider<PropertiesApi> propertiesApiProvider) {    assert module != null;
    this.module = module;
    assert propertiesApiProvider != null;
    this.propertiesApiProvider = propertiesApiProvider;
  }

  @Override
  public GetProperty get() {    return provideHelper();
  }

  /**
   * Yields a new GetProperty per call, since the module method shown constructs one each time. A
   * null from the module becomes a NullPointerException with this message.
   */
  public GetProperty provideHelper() {    return dagger.internal.Preconditions.checkNotNull(
        module.providePropertyHelper(propertiesApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<GetProperty> create(PropertyDetailsModule module, javax.inject.Provider<PropertiesApi> propertiesApiProvider) {    return new PropertyHelperFactory(module, propertiesApiProvider);
  }
}
