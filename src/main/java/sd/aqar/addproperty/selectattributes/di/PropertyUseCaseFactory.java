/*
 * Produces the CategoryAttributes use case by passing the repository from its provider to
 * SelectAttributesModule.provideUseCase on every get. The component caches the result through
 * DoubleCheck. With assertionsOff fixed to true, null constructor arguments pass unchecked.
 */
package sd.aqar.addproperty.selectattributes.di;

import sd.aqar.domain.properties.CategoryAttributes;
import sd.aqar.domain.properties.PropertiesV1Api;

public final class PropertyUseCaseFactory implements dagger.internal.Factory<CategoryAttributes> {
  private static final boolean assertionsOff;

  private final SelectAttributesModule module;

  private final javax.inject.Provider<PropertiesV1Api> repositoryProvider;

  @Override
  public CategoryAttributes get() {
    return provideUseCase();
  }

  static {
    assertionsOff = true;
  }

  public PropertyUseCaseFactory(
      SelectAttributesModule module, javax.inject.Provider<PropertiesV1Api> repositoryProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A null use case from the module causes a NullPointerException with the message shown.
   */
  public CategoryAttributes provideUseCase() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CategoryAttributes> create(
      SelectAttributesModule module, javax.inject.Provider<PropertiesV1Api> repositoryProvider) {
    return new PropertyUseCaseFactory(module, repositoryProvider);
  }
}
