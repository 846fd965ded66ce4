/*
 * Adapts SelectAttributesModule.providePresenter to Dagger's Factory interface: each get takes the
 * view, use case and session from their providers and passes them to the module. The static
 * assertionsOff flag is fixed to true, so the constructor's null checks never throw and null
 * arguments are stored as given. create is the entry point the component uses, and the component
 * wraps the result in its own caching provider.
 */
package sd.aqar.addproperty.selectattributes.di;

import sd.aqar.addproperty.selectattributes.AttributesPresenter;
import sd.aqar.addproperty.selectattributes.SelectAttributesView;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.CategoryAttributes;

public final class AttributesPresenterFactory implements dagger.internal.Factory<AttributesPresenter> {
  private static final boolean assertionsOff;

  private final SelectAttributesModule module;

  private final javax.inject.Provider<SelectAttributesView> viewProvider;

  private final javax.inject.Provider<CategoryAttributes> useCaseProvider;

  private final javax.inject.Provider<UserPreferences> sessionProvider;

  @Override
  public AttributesPresenter get() {
    return providePresenter();
  }

  static {
    assertionsOff = true;
  }

  public AttributesPresenterFactory(
      SelectAttributesModule module,
      javax.inject.Provider<SelectAttributesView> viewProvider,
      javax.inject.Provider<CategoryAttributes> useCaseProvider,
      javax.inject.Provider<UserPreferences> sessionProvider){
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && viewProvider == null) {
      throw new AssertionError();
    }
    this.viewProvider = viewProvider;
    if (!assertionsOff && useCaseProvider == null) {
      throw new AssertionError();
    }
    this.useCaseProvider = useCaseProvider;
    if (!assertionsOff && sessionProvider == null) {
      throw new AssertionError();
    }
    this.sessionProvider = sessionProvider;
  }

  /**
   * Every call asks each provider again, so any reuse depends on those providers. A null result
   * from the module becomes a NullPointerException carrying the message shown.
   */
  public AttributesPresenter providePresenter() {
    return dagger.internal.Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(), useCaseProvider.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AttributesPresenter> create(
      SelectAttributesModule module,
      javax.inject.Provider<SelectAttributesView> viewProvider,
      javax.inject.Provider<CategoryAttributes> useCaseProvider,
      javax.inject.Provider<UserPreferences> sessionProvider) {
    return new AttributesPresenterFactory(module, viewProvider, useCaseProvider, sessionProvider);
  }
}
