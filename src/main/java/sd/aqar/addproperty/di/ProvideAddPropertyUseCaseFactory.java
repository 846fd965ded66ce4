/*
 * Builds a SubmitProperty on each get by passing the PropertiesApi from its provider to
 * AddPropertyModule.provideAddPropertyUseCase, and throws if that returns null.
 */
package sd.aqar.addproperty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.SubmitProperty;

public final class ProvideAddPropertyUseCaseFactory implements Factory<SubmitProperty> {
  private final AddPropertyModule module;
  private final Provider<PropertiesApi> propertiesApiProvider;

  public ProvideAddPropertyUseCaseFactory(
      AddPropertyModule module,
      Provider<PropertiesApi> propertiesApiProvider) {
    // The asserts run only when assertions are enabled; otherwise a null argument surfaces as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert propertiesApiProvider != null;
    this.propertiesApiProvider = propertiesApiProvider;
  }

  @Override
  public SubmitProperty get() {
    return addPropertyUseCase();
  }

  /**
   * The API is fetched at call time, not at construction, so building this factory creates no
   * repository.
   */
  public SubmitProperty addPropertyUseCase() {
    return Preconditions.checkNotNull(
        module.provideAddPropertyUseCase(propertiesApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitProperty> create(AddPropertyModule module,
      Provider<PropertiesApi> propertiesApiProvider) {
    return new ProvideAddPropertyUseCaseFactory(module, propertiesApiProvider);
  }
}
