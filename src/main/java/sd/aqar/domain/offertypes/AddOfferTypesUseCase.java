/*
 * Stores a batch of offer types by unwrapping the list from OfferTypesParams and passing it to
 * OfferTypeDataSource.addAll. It returns that Void Observable unchanged, so the caller sees only
 * completion or error.
 */
package sd.aqar.domain.offertypes;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.OfferType;

public class AddOfferTypesUseCase {
    private OfferTypeDataSource dataSource;

    public AddOfferTypesUseCase(OfferTypeDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Observable<Void> addOfferTypes(OfferTypesParams params){
        return dataSource.addAll(params.getOfferTypes());
    }

    public static class OfferTypesParams {
        private List<OfferType> offerTypes;

        public OfferTypesParams(List<OfferType> offerTypes){
            this.offerTypes = offerTypes;
        }

        public List<OfferType> getOfferTypes() {
            return offerTypes;
        }
    }
}
