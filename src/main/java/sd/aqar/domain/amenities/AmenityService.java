package sd.aqar.domain.amenities;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.properties.models.Amenity;

public interface AmenityService {

    e_2<Void> addAll(List<Amenity> amenities);

    /**
     * Synchronous, unlike addAll. Looks up amenities by the given ids.
     */
    List<Amenity> getAll(Integer[] amenitiesIds);
}
