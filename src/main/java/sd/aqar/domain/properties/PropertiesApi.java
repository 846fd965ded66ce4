package sd.aqar.domain.properties;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.properties.models.IsFavorite;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.domain.properties.models.PropertyFavorites;
import sd.aqar.domain.properties.models.SearchFilter;
import sd.aqar.domain.properties.models.StatusNotes;

/**
 * Main api; each use-case class in this package wraps exactly one of these methods.
 */
public interface PropertiesApi
{
    e_2<List<Property>> getProperties(SearchProperties.SearchRequest request);

    e_2<List<Property>> getFavoritesProperties(GetFavoriteProperties.FavoritePropertiesRequest request);

    e_2<Property> getProperty(GetProperty.PropertyRequest request);

    /**
     * Submission and update both take a SearchFilter as the property body; submission yields a
     * Property, update yields Void.
     */
    e_2<Property> submitProperty(SearchFilter searchFilter);

    e_2<Void> updateProperty(SearchFilter searchFilter);

    e_2<Void> superviseProperty(StatusNotes statusNotes);

    e_2<Void> favoriteProperty(FavoriteProperty.FavoriteRequest request);

    e_2<Void> unfavoriteProperty(UnfavoriteProperty.UnfavoriteRequest request);

    e_2<List<Property>> getMyProperties(MyProperties.MyPropertiesRequest request);

    e_2<IsFavorite> getFavorite(PropertyFavorites.FavoriteRequest request);

    e_2<Void> manageProperty(ManageProperty.ManagePropertyRequest request);
}
