package sd.aqar.propertydetails.di;

import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.models.PropertyFavorites;

/**
 * Supplies PropertyFavorites through PropertyDetailsModule.providePropertyDetailsModel.
 */
public final class PropertyDetailsModelFactory implements b.a.b_2<PropertyFavorites> {
  private final PropertyDetailsModule module;

  private final javax.a.a_2<PropertiesApi> propertiesApiProvider;

  /**
   * The asserts run only with assertions enabled, and otherwise nothing here checks for null.
   */
  public PropertyDetailsModelFactory(PropertyDetailsModule module, javax.a.a_2<PropertiesApi> propertiesApiProvider) {    assert module != null;
    this.module = module;
    assert propertiesApiProvider != null;
    this.propertiesApiProvider = propertiesApiProvider;
  }

  @Override
  public PropertyFavorites get() {    return provideModel();
  }

  /**
   * Resolves PropertiesApi and calls the module on every call, keeping no result here.
   */
  public PropertyFavorites provideModel() {    return b.a.c_2.a(
        module.providePropertyDetailsModel(propertiesApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<PropertyFavorites> create(PropertyDetailsModule module, javax.a.a_2<PropertiesApi> propertiesApiProvider) {    return new PropertyDetailsModelFactory(module, propertiesApiProvider);
  }
}
