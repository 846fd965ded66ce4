/*
 * Turns five providers into an AddPropertyPresenter2 by fetching each value and handing them to
 * AddPropertyModule.providePresenter, throwing if the module returns null. A new presenter is made
 * on every get; the component memoizes this factory, so the module is asked once per component.
 * The factory stores only providers, so constructing it resolves none of the dependencies.
 */
package sd.aqar.addproperty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.addproperty.AddPropertyPresenter;
import sd.aqar.addproperty.AddPropertyPresenter2;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.SubmitProperty;
import sd.aqar.domain.properties.UpdateProperty;
import sd.aqar.util.AnalyticsLogger;

public final class ProvidePresenterFactory implements Factory<AddPropertyPresenter2> {
  private final AddPropertyModule module;
  private final Provider<AddPropertyPresenter> presenterProvider;
  private final Provider<SubmitProperty> submitPropertyProvider;
  private final Provider<UpdateProperty> updatePropertyProvider;
  private final Provider<UserPreferences> userPreferencesProvider;
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public ProvidePresenterFactory(
      AddPropertyModule module,
      Provider<AddPropertyPresenter> presenterProvider,
      Provider<SubmitProperty> submitPropertyProvider,
      Provider<UpdateProperty> updatePropertyProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    // Each assert checks its argument only when assertions are enabled; without them a null
    // provider fails later, on the first get.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert submitPropertyProvider != null;
    this.submitPropertyProvider = submitPropertyProvider;
    assert updatePropertyProvider != null;
    this.updatePropertyProvider = updatePropertyProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert analyticsLoggerProvider != null;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public AddPropertyPresenter2 get() {
    return presenter();
  }

  /**
   * Providers are read left to right, so SubmitProperty is built before UpdateProperty; when both
   * depend on a memoized PropertiesApi, the first call creates it and the second reuses it.
   */
  public AddPropertyPresenter2 presenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            presenterProvider.get(), submitPropertyProvider.get(), updatePropertyProvider.get(), userPreferencesProvider.get(), analyticsLoggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments go straight to the constructor in the same order; since all five provider types
   * differ, a swap of any two would not compile.
   */
  public static Factory<AddPropertyPresenter2> create(AddPropertyModule module,
      Provider<AddPropertyPresenter> presenterProvider,
      Provider<SubmitProperty> submitPropertyProvider,
      Provider<UpdateProperty> updatePropertyProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new ProvidePresenterFactory(module, presenterProvider, submitPropertyProvider, updatePropertyProvider, userPreferencesProvider, analyticsLoggerProvider);
  }
}
