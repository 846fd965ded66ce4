/*
 * Wraps a list of strings so it can be passed as one object; the reference is stored as given.
 */
package sd.aqar.addproperty.holder;

import java.util.List;

public class StringListHolder {

    private List<String> items;

    public StringListHolder(List<String> items) {
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }
}
