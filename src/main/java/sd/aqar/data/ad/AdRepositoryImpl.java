/*
 * Fetches featured ads over Retrofit and turns each ad entity into a domain Ad, converting its
 * nested property through the shared PropertyMapper. The mapping runs on the injected work
 * scheduler and the result is delivered on the observe scheduler. Callers therefore get a ready
 * list of domain ads without scheduling anything themselves.
 */
package sd.aqar.data.ad;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.Observable;
import rx.Scheduler;

import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.domain.listings.ListingService;
import sd.aqar.domain.listings.ListingUseCase;
import sd.aqar.domain.properties.models.Ad;

public class AdRepositoryImpl implements ListingService {
    private final PropertyMapper propertyMapper;
    private AdRetrofitService service;
    private final Scheduler scheduler;
    private final Scheduler observeScheduler;

    public AdRepositoryImpl(AdRetrofitService service, PropertyMapper propertyMapper,
                            Scheduler scheduler, Scheduler observeScheduler) {
        this.service = service;
        this.propertyMapper = propertyMapper;
        this.scheduler = scheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public Observable<List<Ad>> getListings(ListingUseCase.ListingRequest listingRequest) {
        // The first observeOn moves the mapping step off the thread that delivered the response;
        // the second hands the mapped list to observeScheduler for subscribers.
        return service.getFeaturedAds()
                .observeOn(scheduler)
                .map(new Func1() {
                    @Override
                    public Object call(Object adEntitiesObject) {
                        // The raw Func1 receives its argument untyped, so it is cast back to the
                        // list type that getFeaturedAds emits.
                        List<AdEntity> adEntities = (List<AdEntity>) adEntitiesObject;
                        return mapAds(adEntities);
                    }

                    // Builds one Ad per entity, in the same order as the response; an empty
                    // response yields an empty list.
                    public List<Ad> mapAds(List<AdEntity> adEntities) {
                        List<Ad> adsList = new ArrayList<>();
                        for (final AdEntity entity : adEntities) {
                            Ad ad = new Ad();
                            ad.setAdId(entity.getAdId());
                            ad.setPropertyId(entity.getPropertyId());
                            // The nested property is converted with the shared mapper rather than
                            // assigned, so each Ad holds a domain property object.
                            ad.setProperty(propertyMapper.mapProperty(entity.getProperty()));
                            ad.setAdTypeId(entity.getAdTypeId());
                            ad.setAdPriority(entity.getAdPriority());
                            ad.setAdOfferTypeId(entity.getAdOfferTypeId());
                            ad.setAdPropertyCatId(entity.getAdPropertyCatId());
                            ad.setCreatedBy(entity.getCreatedBy());
                            ad.setUrl(entity.getUrl());
                            adsList.add(ad);
                        }
                        return adsList;
                    }
                })
                .observeOn(observeScheduler);
    }


}
