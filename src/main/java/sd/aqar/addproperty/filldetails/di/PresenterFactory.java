/*
 * Hands out the FillDetailsView taken from the module, which is the fragment itself, so the name
 * notwithstanding it yields the view. A null from the module becomes a NullPointerException with
 * the given message.
 */
package sd.aqar.addproperty.filldetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.addproperty.filldetails.FillDetailsView;

public final class PresenterFactory implements Factory<FillDetailsView> {
    private final FillDetailsModule module;

    public PresenterFactory(FillDetailsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FillDetailsView get() {
        return providePresenter();
    }

    public FillDetailsView providePresenter() {
        return Preconditions.checkNotNull(
                module.provideFillDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FillDetailsView> create(FillDetailsModule module) {
        return new PresenterFactory(module);
    }
}
