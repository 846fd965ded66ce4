/*
 * Factory that returns the AddPropertyModule's activity as an AddPropertyPresenter and refuses a
 * null result.
 */
package sd.aqar.addproperty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.addproperty.AddPropertyPresenter;

public final class ProvideAddPropertyComponentFactory implements Factory<AddPropertyPresenter> {
  private final AddPropertyModule module;

  public ProvideAddPropertyComponentFactory(AddPropertyModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddPropertyPresenter get() {
    return presenter();
  }

  /**
   * Calls the module on every invocation; sharing comes only from the DoubleCheck wrapper the
   * component puts around this factory.
   */
  public AddPropertyPresenter presenter() {
    return Preconditions.checkNotNull(
        module.provideAddPropertyComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddPropertyPresenter> create(AddPropertyModule module) {
    return new ProvideAddPropertyComponentFactory(module);
  }
}
