package sd.aqar.domain.offertypes;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.OfferType;

public interface OfferTypeDataSource {
    /**
     * Returns directly, while addAll goes through Observable.
     */
    OfferType getOfferType(Integer id);
    Observable<Void> addAll(List<OfferType> offerTypes);
}
