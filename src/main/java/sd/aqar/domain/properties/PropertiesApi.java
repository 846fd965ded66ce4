/*
 * Contract for the main property endpoints: reads emit Property objects or lists, while writes are
 * typed Observable<Void> and report only completion or an error. Each wrapper class in this
 * package that holds a PropertiesApi forwards its request object to exactly one method here.
 */
package sd.aqar.domain.properties;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.IsFavorite;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.domain.properties.models.PropertyFavorites;
import sd.aqar.domain.properties.models.SearchFilter;
import sd.aqar.domain.properties.models.StatusNotes;

public interface PropertiesApi
{
    Observable<List<Property>> getProperties(SearchProperties.SearchRequest request);

    Observable<List<Property>> getFavoritesProperties(GetFavoriteProperties.FavoritePropertiesRequest request);

    Observable<Property> getProperty(GetProperty.PropertyRequest request);

    /**
     * Submit and update both take a SearchFilter; submit yields the resulting Property, update
     * yields nothing.
     */
    Observable<Property> submitProperty(SearchFilter searchFilter);

    Observable<Void> updateProperty(SearchFilter searchFilter);

    Observable<Void> superviseProperty(StatusNotes statusNotes);

    Observable<Void> favoriteProperty(FavoriteProperty.FavoriteRequest request);

    Observable<Void> unfavoriteProperty(UnfavoriteProperty.UnfavoriteRequest request);

    Observable<List<Property>> getMyProperties(MyProperties.MyPropertiesRequest request);

    Observable<IsFavorite> getFavorite(PropertyFavorites.FavoriteRequest request);

    Observable<Void> manageProperty(ManageProperty.ManagePropertyRequest request);
}
