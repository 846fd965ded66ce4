/*
 * Adapts PropertyDetailsModule.providePresenter to a Dagger Factory. It holds the module and six
 * providers: one each for the view, session, favorites model, FavoriteProperty, UnfavoriteProperty
 * and GetProperty. get() forwards to providePresenter, which resolves all six at call time, passes
 * them to the module, and turns a null result into a NullPointerException.
 */
package sd.aqar.propertydetails.di;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.FavoriteProperty;
import sd.aqar.domain.properties.GetProperty;
import sd.aqar.domain.properties.UnfavoriteProperty;
import sd.aqar.domain.properties.models.PropertyFavorites;
import sd.aqar.propertydetails.PropertyDetailsPresenter;
import sd.aqar.propertydetails.PropertyDetailsView;

public final class PropertyDetailsPresenterFactory implements dagger.internal.Factory<PropertyDetailsPresenter> {
  private final PropertyDetailsModule module;

  private final javax.inject.Provider<PropertyDetailsView> viewProvider;

  private final javax.inject.Provider<UserPreferences> sessionProvider;

  private final javax.inject.Provider<PropertyFavorites> modelProvider;

  private final javax.inject.Provider<FavoriteProperty> loaderProvider;

  private final javax.inject.Provider<UnfavoriteProperty> useCaseProvider;

  private final javax.inject.Provider<GetProperty> helperProvider;

  /**
   * The field names follow the module's parameter names. loader holds the FavoriteProperty,
   * useCase the UnfavoriteProperty and helper the GetProperty, so check the type rather than the
   * name when rewiring.
   */
  public PropertyDetailsPresenterFactory(PropertyDetailsModule module, javax.inject.Provider<PropertyDetailsView> viewProvider, javax.inject.Provider<UserPreferences> sessionProvider, javax.inject.Provider<PropertyFavorites> modelProvider, javax.inject.Provider<FavoriteProperty> loaderProvider, javax.inject.Provider<UnfavoriteProperty> useCaseProvider, javax.inject.Provider<GetProperty> helperProvider) {    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public PropertyDetailsPresenter get() {    return providePresenter();
  }

  /**
   * Calls each provider's get() once per invocation, in the module's parameter order. The module
   * then builds a new PropertyDetailsPresenter each time, so a single shared presenter needs a
   * caching wrapper around this factory.
   */
  public PropertyDetailsPresenter providePresenter() {    return dagger.internal.Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(),
            sessionProvider.get(),
            modelProvider.get(),
            loaderProvider.get(),
            useCaseProvider.get(),
            helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; the arguments are stored as passed.
   */
  public static dagger.internal.Factory<PropertyDetailsPresenter> create(PropertyDetailsModule module, javax.inject.Provider<PropertyDetailsView> viewProvider, javax.inject.Provider<UserPreferences> sessionProvider, javax.inject.Provider<PropertyFavorites> modelProvider, javax.inject.Provider<FavoriteProperty> loaderProvider, javax.inject.Provider<UnfavoriteProperty> useCaseProvider, javax.inject.Provider<GetProperty> helperProvider) {    return new PropertyDetailsPresenterFactory(
        module, viewProvider, sessionProvider, modelProvider, loaderProvider, useCaseProvider, helperProvider);
  }
}
