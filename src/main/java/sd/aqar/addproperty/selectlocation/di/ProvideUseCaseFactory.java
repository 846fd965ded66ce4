/*
 * Assembles the SelectLocationPresenter for Dagger from six inputs: the view, the user preferences
 * and four use cases for states, cities, neighborhoods by city and blocks. Each input is held as a
 * Provider and resolved only when provide runs. All six are then passed in one call to
 * SelectLocationModule.providePresenter. get forwards to provide, and create is the static entry
 * point that wraps the constructor. No presenter is cached here, so each call returns whatever the
 * module builds from fresh provider values.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.addproperty.selectlocation.SelectLocationPresenter;
import sd.aqar.addproperty.selectlocation.SelectLocationView;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.blocks.BlockUseCase;
import sd.aqar.domain.cities.CityUseCase;
import sd.aqar.domain.neighborhoods.GetNeighborhoodsByCityUseCase;
import sd.aqar.domain.states.GetStates;

public final class ProvideUseCaseFactory implements Factory {
    private static final boolean assertionsOff;
    /**
     * Fields are declared alphabetically but are read in provide in the order of
     * providePresenter's parameters.
     */
    private final Provider<BlockUseCase> blockUseCase;
    private final Provider<CityUseCase> cityUseCase;
    private final Provider<GetNeighborhoodsByCityUseCase> neighborhoodsUseCase;
    private final SelectLocationModule module;
    private final Provider<UserPreferences> userPreferences;
    private final Provider<SelectLocationView> view;
    private final Provider<GetStates> statesUseCase;

    static {
        assertionsOff = true;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The argument order (module, view, userPreferences, statesUseCase, cityUseCase,
     * neighborhoodsUseCase, blockUseCase) is the same in create and in provide's call to the
     * module. It also sets the order in which the nested checks below run.
     */
    public ProvideUseCaseFactory(SelectLocationModule module, Provider<SelectLocationView> view, Provider<UserPreferences> userPreferences, Provider<GetStates> statesUseCase, Provider<CityUseCase> cityUseCase, Provider<GetNeighborhoodsByCityUseCase> neighborhoodsUseCase, Provider<BlockUseCase> blockUseCase) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        // With assertionsOff true, every nested condition holds. Each Provider is stored in turn
        // and the constructor returns at the innermost level, so none of the six AssertionError
        // branches runs.
        if (assertionsOff || view != null) {
            this.view = view;
            if (assertionsOff || userPreferences != null) {
                this.userPreferences = userPreferences;
                if (assertionsOff || statesUseCase != null) {
                    this.statesUseCase = statesUseCase;
                    if (assertionsOff || cityUseCase != null) {
                        this.cityUseCase = cityUseCase;
                        if (assertionsOff || neighborhoodsUseCase != null) {
                            this.neighborhoodsUseCase = neighborhoodsUseCase;
                            if (assertionsOff || blockUseCase != null) {
                                this.blockUseCase = blockUseCase;
                                return;
                            }
                            throw new AssertionError();
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        } else {
            throw new AssertionError();
        }
    }

    public SelectLocationPresenter provide() {
        // Each Provider.get runs in argument order, view first and blockUseCase last, before
        // providePresenter is called. A null presenter raises NullPointerException with the
        // message shown.
        return Preconditions.checkNotNull(this.module.providePresenter(this.view.get(), this.userPreferences.get(), this.statesUseCase.get(), this.cityUseCase.get(), this.neighborhoodsUseCase.get(), this.blockUseCase.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SelectLocationPresenter> create(SelectLocationModule module, Provider<SelectLocationView> view, Provider<UserPreferences> userPreferences, Provider<GetStates> statesUseCase, Provider<CityUseCase> cityUseCase, Provider<GetNeighborhoodsByCityUseCase> neighborhoodsUseCase, Provider<BlockUseCase> blockUseCase) {
        return new ProvideUseCaseFactory(module, view, userPreferences, statesUseCase, cityUseCase, neighborhoodsUseCase, blockUseCase);
    }
}
