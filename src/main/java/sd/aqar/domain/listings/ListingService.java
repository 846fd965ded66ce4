/*
 * Fetches ad listings for a request and emits them as one list.
 */
package sd.aqar.domain.listings;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.listings.ListingUseCase.ListingRequest;
import sd.aqar.domain.properties.models.Ad;

public interface ListingService {
    Observable<List<Ad>> getListings(ListingRequest request);
}
