/*
 * Supplies the per-activity pieces of the property details screen. These are the activity itself
 * as the view, a Retrofit-created properties service, a PropertiesApiImpl over that service, three
 * objects built on the API, and a presenter that takes them. Each method builds a fresh object
 * when called; the @PerActivity annotation adds no caching within this class, so reuse depends on
 * how callers wrap these methods. The activity passed to the constructor is the only state held.
 */
package sd.aqar.propertydetails.di;

import retrofit2.Retrofit;

import rx.Scheduler;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.IoThreadScheduler;
import sd.aqar.app.di.PerActivity;
import sd.aqar.app.di.UiThreadScheduler;
import sd.aqar.data.properties.PropertiesApiImpl;
import sd.aqar.data.properties.PropertiesRetrofitService;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.domain.properties.FavoriteProperty;
import sd.aqar.domain.properties.GetProperty;
import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.UnfavoriteProperty;
import sd.aqar.domain.properties.models.PropertyFavorites;
import sd.aqar.propertydetails.PropertyDetailsActivity;
import sd.aqar.propertydetails.PropertyDetailsPresenter;
import sd.aqar.propertydetails.PropertyDetailsView;

public class PropertyDetailsModule {
    private PropertyDetailsActivity activity;

    /**
     * The activity is stored as given. A null here surfaces only later, when
     * PropertyDetailsViewFactory's null check rejects the view.
     */
    public PropertyDetailsModule(PropertyDetailsActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    public PropertyDetailsView providePropertyDetailsView() {
        return activity;
    }

    @PerActivity
    public PropertyFavorites providePropertyDetailsModel(PropertiesApi api) {
        return new PropertyFavorites(api);
    }

    /**
     * Each call asks Retrofit for a new implementation of the PropertiesRetrofitService interface.
     */
    @PerActivity
    public PropertiesRetrofitService providePropertiesService(Retrofit retrofit) {
        return retrofit.create(PropertiesRetrofitService.class);
    }

    @PerActivity
    public PropertiesApi providePropertiesApi(PropertiesRetrofitService service, PropertyMapper mapper, @UiThreadScheduler Scheduler uiScheduler, @IoThreadScheduler Scheduler ioScheduler) {
        return new PropertiesApiImpl(service, mapper, uiScheduler, ioScheduler);
    }

    @PerActivity
    public UnfavoriteProperty providePropertyUseCase(PropertiesApi api) {
        return new UnfavoriteProperty(api);
    }

    @PerActivity
    public GetProperty providePropertyHelper(PropertiesApi api) {
        return new GetProperty(api);
    }

    @PerActivity
    public PropertyDetailsPresenter providePresenter(PropertyDetailsView view,
                                                     UserPreferences session,
                                                     PropertyFavorites model,
                                                     FavoriteProperty loader,
                                                     UnfavoriteProperty useCase,
                                                     GetProperty helper) {

        return new PropertyDetailsPresenter(view, session, model, loader, useCase, helper);
    }
}
