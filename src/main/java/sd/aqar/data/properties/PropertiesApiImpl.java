/*
 * Implements the domain PropertiesApi on top of PropertiesRetrofitService, one service call per
 * method. Reads that return PropertyEntity objects are mapped to domain Property objects by
 * PropertyMapper. submitProperty and updateProperty build their multipart body with
 * NewPropertyMultipartRequestFactory and return the service Observable unchanged, as do the other
 * write calls. Most calls build the Authorization header as "Bearer " plus a value taken from the
 * request object. No subscribeOn is applied here, so the HTTP call runs wherever the caller
 * subscribes; the two schedulers only steer the mapping step and delivery.
 */
package sd.aqar.data.properties;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

import sd.aqar.domain.properties.FavoriteProperty;
import sd.aqar.domain.properties.GetProperty;
import sd.aqar.domain.properties.ManageProperty;
import sd.aqar.domain.properties.MyProperties;
import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.SearchProperties;
import sd.aqar.domain.properties.UnfavoriteProperty;
import sd.aqar.domain.properties.GetFavoriteProperties;
import sd.aqar.domain.properties.models.IsFavorite;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.domain.properties.models.PropertyFavorites;
import sd.aqar.domain.properties.models.SearchFilter;
import sd.aqar.domain.properties.models.StatusNotes;

public class PropertiesApiImpl implements PropertiesApi {

    private final PropertiesRetrofitService mService;
    private final PropertyMapper mMapper;
    /**
     * Scheduler on which the entity-to-model mapping runs in the read methods.
     */
    private final Scheduler mUiThread;
    /**
     * Scheduler on which mapped results are delivered to subscribers of the read methods.
     */
    private final Scheduler mIoThread;

    public PropertiesApiImpl(PropertiesRetrofitService service,
                             PropertyMapper mapper,
                             Scheduler uiThread,
                             Scheduler ioThread) {
        mService = service;
        mMapper = mapper;
        mUiThread = uiThread;
        mIoThread = ioThread;
    }

    @Override
    public Observable<List<Property>> getProperties(SearchProperties.SearchRequest request) {
        // observeOn(mUiThread) moves the mapping onto that scheduler, and the second
        // observeOn(mIoThread) hands the mapped list to downstream subscribers on the other one;
        // the same chain is repeated in the other read methods.
        return mService.getPropertyList(request)
                .observeOn(mUiThread)
                .map(new Func1<List<PropertyEntity>, List<Property>>() {
                    public List<Property> call(List<PropertyEntity> value) {
                        return mMapper.mapProperties(value);
                    }
                })
                .observeOn(mIoThread);
    }

    @Override
    public Observable<Property> submitProperty(SearchFilter searchFilter) {
        // Fields left null in the filter produce no part, so the request carries only the values
        // that were set.
        Map<String, RequestBody> property = NewPropertyMultipartRequestFactory.create(searchFilter);

        // The response is deserialized straight into a domain Property, with no mapper step in
        // between.
        return mService.submitProperty(property, "Bearer " + searchFilter.getMapType());
    }

    @Override
    public Observable<Void> updateProperty(SearchFilter searchFilter) {
        Map<String, RequestBody> property = NewPropertyMultipartRequestFactory.create(searchFilter);

        // Same part map as submitProperty; getPropertyId() fills the {id} path segment of the
        // update URL.
        return mService.updateProperty(property, "Bearer " + searchFilter.getMapType(), searchFilter.getPropertyId());
    }

    @Override
    public Observable<List<Property>> getMyProperties(MyProperties.MyPropertiesRequest request) {
        return mService.getMyPropertyList(request, "Bearer " + request.getToken())
                .observeOn(mUiThread)
                .map(new Func1<List<PropertyEntity>, List<Property>>() {
                    public List<Property> call(List<PropertyEntity> value) {
                        return mMapper.mapProperties(value);
                    }
                })
                .observeOn(mIoThread);
    }

    @Override
    public Observable<List<Property>> getFavoritesProperties(GetFavoriteProperties.FavoritePropertiesRequest request) {
        return mService.getFavoritesProperties("Bearer " + request.getUserId())
                .observeOn(mUiThread)
                .map(new Func1<List<PropertyEntity>, List<Property>>() {
                    public List<Property> call(List<PropertyEntity> value) {
                        return mMapper.mapProperties(value);
                    }
                })
                .observeOn(mIoThread);
    }

    @Override
    public Observable<Void> superviseProperty(StatusNotes superviseRequest) {
        return mService.superviseProperties("Bearer " + superviseRequest.getApprovalNote(), superviseRequest.getRejectionNote(), superviseRequest);
    }

    @Override
    public Observable<Void> favoriteProperty(FavoriteProperty.FavoriteRequest request) {
        return mService.favoriteProperty("Bearer " + request.getUserId(), request);
    }

    @Override
    public Observable<Void> unfavoriteProperty(UnfavoriteProperty.UnfavoriteRequest request) {
        return mService.unfavoriteProperty(request.getPropertyId(), "Bearer " + request.getUserId());
    }

    @Override
    public Observable<IsFavorite> getFavorite(PropertyFavorites.FavoriteRequest request) {
        // Unlike the other calls, the token is passed unchanged as the Authorization header, with
        // no "Bearer " prefix added here.
        return mService.getFavorite(request.getPropertyId(), request.getToken());
    }

    @Override
    public Observable<Void> manageProperty(ManageProperty.ManagePropertyRequest request) {
        return mService.manageProperty(request.getNote(), "Bearer " + request.getPropertyId(), request);
    }

    @Override
    public Observable<Property> getProperty(GetProperty.PropertyRequest request) {
        // Single-property read, mapped with mapProperty instead of mapProperties but using the
        // same two scheduler hops as the list reads.
        return mService.getProperty(request.getPropertyId())
                .observeOn(mUiThread)
                .map(new Func1<PropertyEntity, Property>() {
                    public Property call(PropertyEntity value) {
                        return mMapper.mapProperty(value);
                    }
                })
                .observeOn(mIoThread);
    }
}
