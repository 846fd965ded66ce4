/*
 * Use case that takes the list out of an AddAmenitiesRequest and passes it to
 * AmenityService.addAll, returning that Observable unchanged.
 */
package sd.aqar.domain.amenities;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Amenity;

public class AmenityUseCase {

    private AmenityService service;

    public AmenityUseCase(AmenityService service) {
        this.service = service;
    }

    public Observable<Void> addAmenities(AddAmenitiesRequest request) {
        return service.addAll(request.getAmenities());
    }

    /**
     * Keeps the list exactly as given; it is neither copied nor checked for null.
     */
    public static class AddAmenitiesRequest {
        private List<Amenity> amenities;

        public AddAmenitiesRequest(List<Amenity> amenities) {
            this.amenities = amenities;
        }

        public List<Amenity> getAmenities() {
            return amenities;
        }
    }
}
