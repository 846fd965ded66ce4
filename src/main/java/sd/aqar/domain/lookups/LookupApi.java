package sd.aqar.domain.lookups;

import rx.Observable;

/**
 * One call serves every lookup class. The type string picks the list, and each caller parses the
 * JSON itself.
 */
public interface LookupApi {

    // Emits the lookup list of the given type as a JSON string.
    Observable<String> loadLookups(String type);

}
