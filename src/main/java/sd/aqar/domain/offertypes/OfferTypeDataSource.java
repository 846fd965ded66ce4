package sd.aqar.domain.offertypes;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.properties.models.OfferType;

public interface OfferTypeDataSource {
    /**
     * Returns directly, while addAll goes through e_2.
     */
    OfferType getOfferType(Integer id);
    e_2<Void> addAll(List<OfferType> offerTypes);
}
