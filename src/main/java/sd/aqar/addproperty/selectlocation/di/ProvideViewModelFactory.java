/*
 * Supplies the SelectLocationView to Dagger by asking SelectLocationModule.provideView on every
 * get or provide call. create only wraps the constructor.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.addproperty.selectlocation.SelectLocationView;

public final class ProvideViewModelFactory implements Factory {
    private static final boolean assertionsOff;
    private final SelectLocationModule module;

    static {
        assertionsOff = true;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ProvideViewModelFactory(SelectLocationModule module) {
        if (assertionsOff || module != null) {
            this.module = module;
        } else {
            throw new AssertionError();
        }
    }

    public SelectLocationView provide() {
        // The module's result is returned unchanged, and null becomes a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SelectLocationView> create(SelectLocationModule module) {
        return new ProvideViewModelFactory(module);
    }
}
