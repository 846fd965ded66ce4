/*
 * Supplies the SearchProperties use case: get() asks the PropertiesApi provider for its value and
 * hands it to PropertyMapModule.provideGetPropertiesUseCase, rejecting a null result with a
 * NullPointerException.
 */
package sd.aqar.properties.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.SearchProperties;

public final class GetPropertiesUseCaseFactory implements Factory<SearchProperties> {
  private final PropertyMapModule module;
  private final Provider<PropertiesApi> propertiesRepositoryProvider;

  @Override
  public SearchProperties get() {
    return provideGetPropertiesUseCase();
  }

  public GetPropertiesUseCaseFactory(
      PropertyMapModule module,
      Provider<PropertiesApi> propertiesRepositoryProvider) {
    // These asserts reject null arguments only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert propertiesRepositoryProvider != null;
    this.propertiesRepositoryProvider = propertiesRepositoryProvider;
  }

  /**
   * Pulls a PropertiesApi on each call; whether that is one shared instance depends on the
   * provider passed in, which the component wraps in DoubleCheck.
   */
  public SearchProperties provideGetPropertiesUseCase() {
    return Preconditions.checkNotNull(
        module.provideGetPropertiesUseCase(propertiesRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchProperties> create(
      PropertyMapModule module,
      Provider<PropertiesApi> propertiesRepositoryProvider) {
    return new GetPropertiesUseCaseFactory(module, propertiesRepositoryProvider);
  }
}
