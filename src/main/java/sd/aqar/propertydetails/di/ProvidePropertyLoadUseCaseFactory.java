/*
 * Supplies SuperviseProperty by passing the PropertiesApi from its provider into
 * PropertyDetailsModule2.providePropertyLoadUseCase. Each get() fetches the API again and receives
 * a newly constructed SuperviseProperty.
 */
package sd.aqar.propertydetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.SuperviseProperty;

public final class ProvidePropertyLoadUseCaseFactory implements Factory<SuperviseProperty> {
  private static final boolean $assertionsOff;

  private final PropertyDetailsModule2 module;

  /**
   * Despite the name, this provider yields PropertiesApi, the input from which the module builds
   * SuperviseProperty.
   */
  private final Provider<PropertiesApi> useCaseProvider;

  static {
    $assertionsOff = true;
  }

  public ProvidePropertyLoadUseCaseFactory(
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
  public SuperviseProperty get() {
    // A null from the module is converted into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providePropertyLoadUseCase(useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SuperviseProperty> create(
      PropertyDetailsModule2 module, Provider<PropertiesApi> useCaseProvider) {
    return new ProvidePropertyLoadUseCaseFactory(module, useCaseProvider);
  }
}
