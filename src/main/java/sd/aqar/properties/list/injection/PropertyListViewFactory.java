/*
 * Supplies the property list view straight from the module's provideView, which takes no inputs,
 * so the module is this factory's only dependency. A null view throws NullPointerException with
 * the standard message.
 */
package sd.aqar.properties.list.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.properties.list.PropertyListView;

public final class PropertyListViewFactory implements Factory {
    /**
     * True, so a null module is stored unchecked and only fails when get calls provideView.
     */
    private static final boolean $assertionsOff = true;
    private final PropertyListModule module;

    @Override
    public Object get() {
        return providePropertyListView();
    }

    public PropertyListViewFactory(PropertyListModule module) {
        if (!$assertionsOff) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
    }

    public PropertyListView providePropertyListView() {
        return Preconditions.checkNotNull(this.module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PropertyListView> create(PropertyListModule module) {
        return new PropertyListViewFactory(module);
    }
}
