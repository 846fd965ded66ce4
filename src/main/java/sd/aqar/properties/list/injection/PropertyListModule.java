/*
 * Supplies the property list screen's objects: the fragment itself as the view, and Retrofit
 * services built from the APIv2 Retrofit. Those services, the shared mapper and two schedulers
 * build the properties API and the ad repository. Three property use cases are built over one
 * PropertiesApi, then the ads use case, and finally the presenter. Every method is marked
 * @PerActivity, and the component memoizes each of them, so each value is created at most once per
 * component instance.
 */
package sd.aqar.properties.list.injection;

import android.content.res.AssetManager;

import retrofit2.Retrofit;

import rx.Scheduler;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.APIv2;
import sd.aqar.app.di.IoThreadScheduler;
import sd.aqar.app.di.PerActivity;
import sd.aqar.app.di.UiThreadScheduler;
import sd.aqar.data.ad.AdRetrofitService;
import sd.aqar.data.ad.AdRepositoryImpl;
import sd.aqar.data.properties.PropertiesApiImpl;
import sd.aqar.data.properties.PropertiesRetrofitService;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.domain.listings.ListingService;
import sd.aqar.domain.listings.ListingUseCase;
import sd.aqar.domain.properties.GetFavoriteProperties;
import sd.aqar.domain.properties.MyProperties;
import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.SearchProperties;
import sd.aqar.properties.list.PropertyListFragment;
import sd.aqar.properties.list.PropertyListPresenter;
import sd.aqar.properties.list.PropertyListView;

public class PropertyListModule {
    /**
     * The screen's fragment; provideView hands it out, so the object being injected is also the
     * PropertyListView.
     */
    private PropertyListFragment fragment;

    public PropertyListModule(PropertyListFragment fragment) {
        this.fragment = fragment;
    }

//    // UI elements ----------------------------------------------------------------------------------

    @PerActivity
    public PropertyListView provideView() {
        // The presenter reports its results back to the same fragment that holds it.
        return fragment;
    }

//    // Remote api ----------------------------------------------------------------------------------

    @PerActivity
    public PropertiesRetrofitService providePropertiesService(@APIv2 Retrofit retrofit) {
        // retrofit.create builds an implementation of the service interface from the APIv2
        // Retrofit's settings.
        return retrofit.create(PropertiesRetrofitService.class);
    }

    @PerActivity
    public PropertiesApi providePropertiesApi(PropertiesRetrofitService service,
                                              PropertyMapper mapper,
                                              @UiThreadScheduler Scheduler uiScheduler,
                                              @IoThreadScheduler Scheduler ioScheduler) {
        // The same scheduler pair and mapper are passed to the ad repository below.
        return new PropertiesApiImpl(service, mapper, uiScheduler, ioScheduler);
    }

//    // Use cases ----------------------------------------------------------------------------------

    @PerActivity
    public SearchProperties providePropertiesUseCase(PropertiesApi propertiesAPi) {
        // The search, favorites and owner use cases all wrap the same PropertiesApi instance.
        return new SearchProperties(propertiesAPi);
    }

    @PerActivity
    public GetFavoriteProperties provideFavoritePropertiesUseCase(PropertiesApi propertiesAPi) {
        return new GetFavoriteProperties(propertiesAPi);
    }

    @PerActivity
    public MyProperties provideOwnerPropertiesUseCase(PropertiesApi propertiesApi) {
        return new MyProperties(propertiesApi);
    }

    @PerActivity
    public AdRetrofitService provideAdService(@APIv2 Retrofit retrofit) {
        // Ads use the same APIv2 Retrofit as properties.
        return retrofit.create(AdRetrofitService.class);
    }

    @PerActivity
    public ListingService provideAdRepository(AdRetrofitService service,
                                              PropertyMapper mapper,
                                              @UiThreadScheduler Scheduler uiScheduler,
                                              @IoThreadScheduler Scheduler ioScheduler) {
        // Reuses PropertyMapper, so within one component ads and properties are mapped by the same
        // instance.
        return new AdRepositoryImpl(service, mapper, uiScheduler, ioScheduler);
    }

    @PerActivity
    public ListingUseCase provideAdsUseCase(ListingService repo) {
        return new ListingUseCase(repo);
    }

    // Presenter ----------------------------------------------------------------------------------

    @PerActivity
    public PropertyListPresenter providePresenter(
            PropertyListView view,
            SearchProperties fetchPropertiesUseCase,
            GetFavoriteProperties fetchFavoritesUseCase,
            MyProperties fetchOwnerPropertiesUseCase,
            ListingUseCase adsUseCase,
            AssetManager assetManager,
            UserPreferences session) {
        // The session passed here also reaches the fragment through the component's injector, so
        // both share one UserPreferences source.
        return new PropertyListPresenter(
                view,
                fetchPropertiesUseCase,
                fetchFavoritesUseCase,
                fetchOwnerPropertiesUseCase,
                adsUseCase,
                assetManager,
                session);
    }
}
