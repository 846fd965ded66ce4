/*
 * Assembles the FilterPresenter from six providers: the view, the user session and the four lookup
 * use cases. It passes them to FilterModule.providePresenter and rejects a null result. Calling
 * get resolves every provider in argument order, so the first call can build the whole data chain
 * behind the use cases.
 */
package sd.aqar.properties.filter.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.blocks.BlockUseCase;
import sd.aqar.domain.cities.CityUseCase;
import sd.aqar.domain.neighborhoods.GetNeighborhoodsByCityUseCase;
import sd.aqar.domain.states.GetStates;
import sd.aqar.app.UserPreferences;
import sd.aqar.properties.filter.FilterPresenter;
import sd.aqar.properties.filter.FilterView;

public final class FilterPresenterFactory implements Factory<FilterPresenter> {
  private final FilterModule module;

  /**
   * Provides the activity acting as the view, cached by the component.
   */
  private final Provider<FilterView> filterProvider;

  /**
   * Session provider backed by AppComponent.session(); it is not cached, so each get asks the
   * AppComponent again.
   */
  private final Provider<UserPreferences> sessionProvider;

  private final Provider<GetStates> stateUseCaseProvider;

  private final Provider<CityUseCase> cityUseCaseProvider;

  private final Provider<GetNeighborhoodsByCityUseCase> nbhUseCaseProvider;

  private final Provider<BlockUseCase> blockUseCaseProvider;

  public FilterPresenterFactory(
      FilterModule module, 
      Provider<FilterView> filterProvider, 
      Provider<UserPreferences> sessionProvider, 
      Provider<GetStates> stateUseCaseProvider, 
      Provider<CityUseCase> cityUseCaseProvider, 
      Provider<GetNeighborhoodsByCityUseCase> nbhUseCaseProvider, 
      Provider<BlockUseCase> blockUseCaseProvider) {  
    // These checks apply only with assertions enabled; otherwise any provider argument is stored
    // as is.
    assert module != null;
    this.module = module;
    assert filterProvider != null;
    this.filterProvider = filterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert stateUseCaseProvider != null;
    this.stateUseCaseProvider = stateUseCaseProvider;
    assert cityUseCaseProvider != null;
    this.cityUseCaseProvider = cityUseCaseProvider;
    assert nbhUseCaseProvider != null;
    this.nbhUseCaseProvider = nbhUseCaseProvider;
    assert blockUseCaseProvider != null;
    this.blockUseCaseProvider = blockUseCaseProvider;
  }

  @Override
  public FilterPresenter get() {  
    // Example trace on first use: filterProvider returns the activity, sessionProvider calls
    // appComponent.session(), then stateUseCaseProvider builds the state repository from a Realm
    // and a new mapper. The city, neighborhood and block chains are built the same way, in that
    // order.
    FilterPresenter provided = module.providePresenter(filterProvider.get(), sessionProvider.get(), stateUseCaseProvider.get(), cityUseCaseProvider.get(), nbhUseCaseProvider.get(), blockUseCaseProvider.get());
    // A null presenter from the module becomes a NullPointerException with a fixed message.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterPresenter> create(
      FilterModule module, 
      Provider<FilterView> filterProvider, 
      Provider<UserPreferences> sessionProvider, 
      Provider<GetStates> stateUseCaseProvider, 
      Provider<CityUseCase> cityUseCaseProvider, 
      Provider<GetNeighborhoodsByCityUseCase> nbhUseCaseProvider, 
      Provider<BlockUseCase> blockUseCaseProvider) {  
    // Factory method the component calls once while wiring; the returned factory is then wrapped
    // for single-instance caching.
    return new FilterPresenterFactory(module, filterProvider, sessionProvider, stateUseCaseProvider, cityUseCaseProvider, nbhUseCaseProvider, blockUseCaseProvider);
  }
}
