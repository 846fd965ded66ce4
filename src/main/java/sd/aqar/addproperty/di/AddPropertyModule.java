/*
 * Supplies the add-property screen's objects from one AddPropertyActivity: the activity itself
 * typed as AddPropertyPresenter, a Retrofit service built from the APIv2 client, a PropertiesApi
 * that joins that service with a mapper and two schedulers, two use cases over that API, and the
 * AddPropertyPresenter2 that combines them with user preferences and analytics. Dependencies flow
 * one way, from the Retrofit service up to the presenter, and the component that uses this module
 * wires its methods in that order.
 */
package sd.aqar.addproperty.di;

import retrofit2.Retrofit;

import rx.Scheduler;

import sd.aqar.addproperty.AddPropertyActivity;
import sd.aqar.addproperty.AddPropertyPresenter;
import sd.aqar.addproperty.AddPropertyPresenter2;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.APIv2;
import sd.aqar.app.di.IoThreadScheduler;
import sd.aqar.app.di.PerActivity;
import sd.aqar.app.di.UiThreadScheduler;
import sd.aqar.data.properties.PropertiesApiImpl;
import sd.aqar.data.properties.PropertiesRetrofitService;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.SubmitProperty;
import sd.aqar.domain.properties.UpdateProperty;
import sd.aqar.util.AnalyticsLogger;

public class AddPropertyModule {
    /**
     * Set once by the constructor, and every call of provideAddPropertyComponent returns this same
     * object, so a module instance belongs to a single activity.
     */
    private AddPropertyActivity activity;

    public AddPropertyModule(AddPropertyActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the held activity as an AddPropertyPresenter, which compiles only because
     * AddPropertyActivity is of that type.
     */
    @PerActivity
    public AddPropertyPresenter provideAddPropertyComponent() {
        return activity;
    }

    @PerActivity
    public SubmitProperty provideAddPropertyUseCase(PropertiesApi propertiesApi) {
        return new SubmitProperty(propertiesApi);
    }

    @PerActivity
    public UpdateProperty provideSubmitPropertyUseCase(PropertiesApi propertiesApi) {
        return new UpdateProperty(propertiesApi);
    }

    /**
     * Uses the APIv2-qualified Retrofit rather than the plain retrofit() client that other
     * components of the app take from AppComponent.
     */
    @PerActivity
    public PropertiesRetrofitService providePropertiesRetrofitService(@APIv2 Retrofit retrofit) {
        return retrofit.create(PropertiesRetrofitService.class);
    }

    @PerActivity
    public PropertiesApi providePropertiesRepository(PropertiesRetrofitService propertiesRetrofitService,
                                                     PropertyMapper propertyMapper,
                                                     @UiThreadScheduler Scheduler uiThread,
                                                     @IoThreadScheduler Scheduler ioThread) {
        return new PropertiesApiImpl(propertiesRetrofitService, propertyMapper, uiThread, ioThread);
    }

    /**
     * The presenter argument is the activity from provideAddPropertyComponent; in
     * DaggerAddPropertyComponent both use cases arrive built on the same memoized PropertiesApi.
     */
    @PerActivity
    public AddPropertyPresenter2 providePresenter(AddPropertyPresenter presenter,
                                                  SubmitProperty submitPropertyUseCase,
                                                  UpdateProperty updatePropertyUseCase,
                                                  UserPreferences userPreferences,
                                                  AnalyticsLogger analyticsLogger) {
        return new AddPropertyPresenter2(presenter, submitPropertyUseCase, updatePropertyUseCase, userPreferences, analyticsLogger);
    }
}
