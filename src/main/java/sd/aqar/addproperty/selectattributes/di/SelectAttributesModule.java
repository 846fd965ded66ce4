/*
 * Each provider method builds one layer from the one below it. Retrofit yields the service
 * interface, the service backs PropertiesApiV1Impl, and that repository backs CategoryAttributes,
 * which the presenter uses together with the view and the session. The fragment passed to the
 * constructor also serves as the view. Every method carries the PerActivity scope.
 */
package sd.aqar.addproperty.selectattributes.di;

import retrofit2.Retrofit;

import sd.aqar.addproperty.selectattributes.AttributesPresenter;
import sd.aqar.addproperty.selectattributes.SelectAttributesFragment;
import sd.aqar.addproperty.selectattributes.SelectAttributesView;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;
import sd.aqar.data.properties.PropertiesApiV1Impl;
import sd.aqar.data.properties.PropertiesV1RetrofitService;
import sd.aqar.domain.properties.CategoryAttributes;
import sd.aqar.domain.properties.PropertiesV1Api;

/**
 * Provides the dependencies of the select attributes screen.
 */
public class SelectAttributesModule {

    /**
     * Held so that provideView can return this same fragment as the SelectAttributesView.
     */
    private SelectAttributesFragment view;

    public SelectAttributesModule(SelectAttributesFragment view) {
        this.view = view;
    }

    @PerActivity
    public SelectAttributesView provideView() {
        return view;
    }

    @PerActivity
    public PropertiesV1RetrofitService provideService(Retrofit retrofit) {
        // retrofit.create builds an implementation of the service interface from its annotations.
        return retrofit.create(PropertiesV1RetrofitService.class);
    }

    @PerActivity
    public PropertiesV1Api provideRepository(PropertiesV1RetrofitService service) {
        return new PropertiesApiV1Impl(service);
    }

    @PerActivity
    public CategoryAttributes provideUseCase(PropertiesV1Api repository) {
        return new CategoryAttributes(repository);
    }

    @PerActivity
    public AttributesPresenter providePresenter(
            SelectAttributesView view, CategoryAttributes useCase, UserPreferences session) {
        return new AttributesPresenter(view, useCase, session);
    }
}
