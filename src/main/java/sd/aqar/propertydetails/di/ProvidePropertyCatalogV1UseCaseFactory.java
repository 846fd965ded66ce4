/*
 * Supplies PostPropertyCall by passing the PropertiesV1Api from its provider into
 * PropertyDetailsModule2.providePropertyCatalogV1UseCase. Each get() fetches the V1 API again and
 * receives a new PostPropertyCall, because the module constructs one per call.
 */
package sd.aqar.propertydetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.properties.PostPropertyCall;
import sd.aqar.domain.properties.PropertiesV1Api;

public final class ProvidePropertyCatalogV1UseCaseFactory implements Factory<PostPropertyCall> {
  private static final boolean $assertionsOff;

  private final PropertyDetailsModule2 module;

  /**
   * Yields PropertiesV1Api, the object PostPropertyCall is built from, not a use case, whatever
   * the field's name says.
   */
  private final Provider<PropertiesV1Api> useCaseProvider;

  static {
    $assertionsOff = true;
  }

  public ProvidePropertyCatalogV1UseCaseFactory(
      PropertyDetailsModule2 module, Provider<PropertiesV1Api> useCaseProvider) {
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
  public PostPropertyCall get() {
    // Any null the module returns is reported as a NullPointerException with this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(
        module.providePropertyCatalogV1UseCase(useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostPropertyCall> create(
      PropertyDetailsModule2 module, Provider<PropertiesV1Api> useCaseProvider) {
    return new ProvidePropertyCatalogV1UseCaseFactory(module, useCaseProvider);
  }
}
