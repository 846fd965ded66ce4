/*
 * Supplies the map screen's objects: the fragment as its own view, the Retrofit property service,
 * the PropertiesApi built over that service, the SearchProperties use case and the presenter. Each
 * method is @PerActivity, and the component caches every result, so each object is made once per
 * component.
 */
package sd.aqar.properties.map.di;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import rx.Scheduler;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.APIv2;
import sd.aqar.app.di.IoThreadScheduler;
import sd.aqar.app.di.PerActivity;
import sd.aqar.app.di.UiThreadScheduler;
import sd.aqar.data.properties.PropertiesApiImpl;
import sd.aqar.data.properties.PropertiesRetrofitService;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.SearchProperties;
import sd.aqar.properties.map.PropertyMapFragment;
import sd.aqar.properties.map.PropertyMapPresenter;
import sd.aqar.properties.map.PropertyMapView;

/**
 * Declares dependencies for PropertyMapPresenter (i.e. PropertyMapView, SearchProperties, and {@link sd.aqar.app.UserPreferences}).
 *
 * @see PropertyMapInjector
 * @see PropertyMapPresenter
 */
@Module
public class PropertyMapModule {

  /**
   * The view this module hands out; it is set once in the constructor and not checked there, so a
   * null fragment shows up only when the view factory's checkNotNull fails.
   */
  private PropertyMapFragment fragment;

  public PropertyMapModule(PropertyMapFragment fragment) {
    this.fragment = fragment;

  }

  @PerActivity @Provides
  public PropertyMapView providePropertyMapView() {
    return fragment;
  }

  @PerActivity @Provides
  public SearchProperties provideGetPropertiesUseCase(PropertiesApi propertiesRepository) {
    // Each call makes a new SearchProperties; the one-per-component sharing comes from the
    // component's DoubleCheck wrapper.
    return new SearchProperties(propertiesRepository);
  }

  @PerActivity @Provides
  public PropertiesRetrofitService providePropertiesService(@APIv2 Retrofit retrofit){
    // Retrofit builds an implementation of the interface from its annotations; the @APIv2
    // qualifier selects which Retrofit instance is passed in.
    return retrofit.create(PropertiesRetrofitService.class);
  }

  @PerActivity @Provides
  public PropertiesApi providePropertiesRepository(PropertiesRetrofitService propertiesService, PropertyMapper mapper,
                                  @UiThreadScheduler Scheduler uiThread,
                                  @IoThreadScheduler Scheduler ioThread) {
    return new PropertiesApiImpl(propertiesService, mapper, uiThread, ioThread);
  }

  @PerActivity @Provides
  public PropertyMapPresenter providePresenter(PropertyMapView propertyMapView, SearchProperties getPropertiesUseCase, UserPreferences session) {
    return new PropertyMapPresenter(propertyMapView, getPropertiesUseCase, session);
  }
}
