/*
 * Builds an UpdateProperty on each get by passing the PropertiesApi from its provider to
 * AddPropertyModule.provideSubmitPropertyUseCase, and throws if that returns null.
 */
package sd.aqar.addproperty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.UpdateProperty;

public final class ProvideSubmitPropertyUseCaseFactory implements Factory<UpdateProperty> {
  private final AddPropertyModule module;
  private final Provider<PropertiesApi> propertiesApiProvider;

  public ProvideSubmitPropertyUseCaseFactory(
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
  public UpdateProperty get() {
    return submitPropertyUseCase();
  }

  /**
   * The API is fetched at call time, so the memoized PropertiesApi already created for
   * SubmitProperty is reused here within the same component.
   */
  public UpdateProperty submitPropertyUseCase() {
    return Preconditions.checkNotNull(
        module.provideSubmitPropertyUseCase(propertiesApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateProperty> create(AddPropertyModule module,
      Provider<PropertiesApi> propertiesApiProvider) {
    return new ProvideSubmitPropertyUseCaseFactory(module, propertiesApiProvider);
  }
}
