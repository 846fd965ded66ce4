/*
 * Supplies ManageProperty by passing the PropertiesApi from its provider into
 * PropertyDetailsModule2.providePropertyCatalogUseCase. Each get() fetches the API again and
 * receives a newly constructed ManageProperty.
 */
package sd.aqar.propertydetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.properties.ManageProperty;
import sd.aqar.domain.properties.PropertiesApi;

public final class ProvidePropertyCatalogUseCaseFactory implements Factory<ManageProperty> {
  private static final boolean $assertionsOff;

  private final PropertyDetailsModule2 module;

  /**
   * Despite its name, this provider yields PropertiesApi, the object ManageProperty is built from,
   * not a use case.
   */
  private final Provider<PropertiesApi> useCaseProvider;

  static {
    $assertionsOff = true;
  }

  public ProvidePropertyCatalogUseCaseFactory(
      PropertyDetailsModule2 module, Provider<PropertiesApi> useCaseProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && useCaseProvider == null) {
      throw new AssertionError();
    }
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ManageProperty get() {
    // A null result from the module is turned into a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.providePropertyCatalogUseCase(useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManageProperty> create(
      PropertyDetailsModule2 module, Provider<PropertiesApi> useCaseProvider) {
    return new ProvidePropertyCatalogUseCaseFactory(module, useCaseProvider);
  }
}
