/*
 * Stores amenities and looks them up by id; addAll is asynchronous, while getAll returns at once.
 */
package sd.aqar.domain.amenities;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Amenity;

public interface AmenityService {

    Observable<Void> addAll(List<Amenity> amenities);

    List<Amenity> getAll(Integer[] amenitiesIds);
}
