/*
 * Sends a StatusNotes value to PropertiesApi.superviseProperty and returns its Void Observable,
 * which reports only completion or an error.
 */
package sd.aqar.domain.properties;

import rx.Observable;

import sd.aqar.domain.properties.models.StatusNotes;

public class SuperviseProperty
{
    private PropertiesApi api;

    public SuperviseProperty(PropertiesApi api)
    {
        this.api = api;
    }

    public Observable<Void> supervise(StatusNotes statusNotes)
    {
        return api.superviseProperty(statusNotes);
    }
}
