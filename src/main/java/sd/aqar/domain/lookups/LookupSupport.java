/*
 * Holds the LookupApi given at construction; it declares no methods.
 */
package sd.aqar.domain.lookups;

public class LookupSupport {

    private LookupApi api;

    public LookupSupport(LookupApi api) {
        this.api = api;
    }


}
