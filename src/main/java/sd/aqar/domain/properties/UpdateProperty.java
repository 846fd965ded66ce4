/*
 * Saves changes to a property by forwarding a SearchFilter to PropertiesApi.updateProperty; the
 * Void Observable reports only completion or an error.
 */
package sd.aqar.domain.properties;

import rx.Observable;

import sd.aqar.domain.properties.models.SearchFilter;

public class UpdateProperty
{
    private PropertiesApi api;

    public UpdateProperty(PropertiesApi api)
    {
        this.api = api;
    }

    public Observable<Void> update(SearchFilter searchFilter)
    {
        return api.updateProperty(searchFilter);
    }
}
