/*
 * Use case that forwards a ListingRequest to ListingService and returns its list of ads unchanged.
 */
package sd.aqar.domain.listings;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Ad;

public class ListingUseCase {

    private ListingService service;

    public ListingUseCase(ListingService service) {
        this.service = service;
    }

    public Observable<List<Ad>> getListings(ListingRequest request) {
        return service.getListings(request);
    }

    /**
     * It has no fields, so any two requests carry the same data.
     */
    public static class ListingRequest {
    }
}
