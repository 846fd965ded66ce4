/*
 * Wires the property details screen in two parallel chains that meet at the presenter. The first
 * chain runs from the Retrofit marked @APIv2 through PropertiesRetrofitService and PropertiesApi
 * to SuperviseProperty and ManageProperty. The second runs from the unqualified Retrofit through
 * PropertiesV1RetrofitService and PropertiesV1Api to AddPropertyView and PostPropertyCall. The
 * view provider returns the fragment passed to the constructor. Every other provider creates a new
 * object each time it is called.
 */
package sd.aqar.propertydetails.di;

import retrofit2.Retrofit;

import rx.Scheduler;

import sd.aqar.util.AnalyticsLogger;
import sd.aqar.app.AppConfig;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.APIv2;
import sd.aqar.app.di.IoThreadScheduler;
import sd.aqar.app.di.PerActivity;
import sd.aqar.app.di.UiThreadScheduler;
import sd.aqar.data.properties.PropertiesApiImpl;
import sd.aqar.data.properties.PropertiesApiV1Impl;
import sd.aqar.data.properties.PropertiesRetrofitService;
import sd.aqar.data.properties.PropertiesV1RetrofitService;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.domain.properties.AddPropertyView;
import sd.aqar.domain.properties.ManageProperty;
import sd.aqar.domain.properties.PostPropertyCall;
import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.PropertiesV1Api;
import sd.aqar.domain.properties.SuperviseProperty;
import sd.aqar.propertydetails.PropertyDetailsFragment;
import sd.aqar.propertydetails.PropertyDetailsPresenter2;
import sd.aqar.propertydetails.PropertyDetailsView2;

public class PropertyDetailsModule2
{
    /**
     * Set once in the constructor and never replaced, so every caller of
     * providePropertyDetailsView receives this same fragment instance, including the presenter.
     */
    private PropertyDetailsFragment fragment;

    public PropertyDetailsModule2(PropertyDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Returns the fragment as PropertyDetailsView2, which compiles only because
     * PropertyDetailsFragment implements that interface.
     */
    @PerActivity
    public PropertyDetailsView2 providePropertyDetailsView()
    {
        return fragment;
    }

    @PerActivity
    public PropertiesRetrofitService providePropertiesRetrofitService(@APIv2 Retrofit retrofit)
    {
        return retrofit.create(PropertiesRetrofitService.class);
    }

    /**
     * Both schedulers have the type Scheduler, so only their qualifiers and positions keep them
     * apart. The UI scheduler goes third and the IO scheduler fourth into PropertiesApiImpl, and
     * swapping the two would still compile.
     */
    @PerActivity
    public PropertiesApi providePropertiesApi(PropertiesRetrofitService service, PropertyMapper mapper, @UiThreadScheduler Scheduler uiScheduler, @IoThreadScheduler Scheduler ioThreadScheduler)
    {
        return new PropertiesApiImpl(service, mapper, uiScheduler, ioThreadScheduler);
    }

    @PerActivity
    public PropertiesV1RetrofitService providePropertiesV1RetrofitService(Retrofit retrofit)
    {
        return retrofit.create(PropertiesV1RetrofitService.class);
    }

    @PerActivity
    public PropertiesV1Api providePropertiesV1Api(PropertiesV1RetrofitService service)
    {
        return new PropertiesApiV1Impl(service);
    }

    /**
     * SuperviseProperty and ManageProperty are built on PropertiesApi. The two V1 providers build
     * AddPropertyView and PostPropertyCall on PropertiesV1Api instead.
     */
    @PerActivity
    public SuperviseProperty providePropertyLoadUseCase(PropertiesApi propertiesApi)
    {
        return new SuperviseProperty(propertiesApi);
    }

    @PerActivity
    public AddPropertyView providePropertyLoadV1UseCase(PropertiesV1Api propertiesV1Api)
    {
        return new AddPropertyView(propertiesV1Api);
    }

    @PerActivity
    public ManageProperty providePropertyCatalogUseCase(PropertiesApi propertiesApi)
    {
        return new ManageProperty(propertiesApi);
    }

    @PerActivity
    public PostPropertyCall providePropertyCatalogV1UseCase(PropertiesV1Api propertiesV1Api)
    {
        return new PostPropertyCall(propertiesV1Api);
    }

    /**
     * Gathers both chains into one presenter: the use case from each of the four providers above,
     * plus user preferences, app config, analytics and the view. The view is the fragment held by
     * this module.
     */
    @PerActivity
    public PropertyDetailsPresenter2 providePresenter(PropertyDetailsView2 view,
                                                      UserPreferences app,
                                                      SuperviseProperty useCase,
                                                      AppConfig settings,
                                                      AnalyticsLogger analytics,
                                                      AddPropertyView loadV1UseCase,
                                                      ManageProperty catalogUseCase,
                                                      PostPropertyCall catalogV1UseCase)
    {
        return new PropertyDetailsPresenter2(view, app, useCase,settings, analytics, loadV1UseCase, catalogUseCase, catalogV1UseCase);
    }
}
