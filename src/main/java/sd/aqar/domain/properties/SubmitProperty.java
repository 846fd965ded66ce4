/*
 * Creates a property from a SearchFilter by passing it to PropertiesApi.submitProperty and
 * returning the Observable of the resulting Property.
 */
package sd.aqar.domain.properties;

import rx.Observable;

import sd.aqar.domain.properties.models.Property;
import sd.aqar.domain.properties.models.SearchFilter;

public class SubmitProperty
{
    private PropertiesApi api;

    public SubmitProperty(PropertiesApi api)
    {
        this.api = api;
    }

    public Observable<Property> submit(SearchFilter searchFilter)
    {
        return api.submitProperty(searchFilter);
    }
}
