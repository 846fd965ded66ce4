/*
 * Assembles the property list presenter from seven dependencies: the view, the search, favorites
 * and MyProperties use cases, the listing use case, an Android AssetManager and user preferences.
 * Each get call asks all seven providers for a value in the order the module's providePresenter
 * takes them. It then passes them to that module method and rejects a null presenter. Other
 * factories in this package produce the view type and all four use-case types this one consumes.
 * This class holds no presenter, so every get yields whatever the module returns for a fresh set
 * of provider results.
 */
package sd.aqar.properties.list.injection;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.listings.ListingUseCase;
import sd.aqar.domain.properties.GetFavoriteProperties;
import sd.aqar.domain.properties.MyProperties;
import sd.aqar.domain.properties.SearchProperties;
import sd.aqar.properties.list.PropertyListPresenter;
import sd.aqar.properties.list.PropertyListView;

public final class PropertyListPresenterFactory implements Factory {
    /**
     * Constant true, so none of the eight constructor null checks ever executes.
     */
    private static final boolean $assertionsOff = true;
    private final PropertyListModule module;
    private final Provider<PropertyListView> listViewProvider;
    private final Provider<SearchProperties> searchUseCaseProvider;
    /**
     * Carries GetFavoriteProperties, the favorites use case, even though the field name does not
     * say so; it goes third to providePresenter.
     */
    private final Provider<GetFavoriteProperties> useCaseProvider;
    /**
     * Carries the MyProperties use case, passed fourth to providePresenter.
     */
    private final Provider<MyProperties> detailUseCaseProvider;
    /**
     * Carries the ListingUseCase, passed fifth, between the MyProperties use case and the
     * AssetManager.
     */
    private final Provider<ListingUseCase> interactorProvider;
    private final Provider<AssetManager> assetManagerProvider;
    /**
     * Carries UserPreferences rather than a Context, and is passed last to providePresenter.
     */
    private final Provider<UserPreferences> appContextProvider;

    @Override
    public Object get() {
        return providePropertyListPresenter();
    }

    /**
     * Every provider here has a different type argument, so passing two of them in the wrong order
     * fails to compile. The Scheduler pairs in the repository factories have no such protection.
     */
    public PropertyListPresenterFactory(PropertyListModule module,
                                        Provider<PropertyListView> listViewProvider, Provider<SearchProperties> searchUseCaseProvider,
                                        Provider<GetFavoriteProperties> useCaseProvider, Provider<MyProperties> detailUseCaseProvider,
                                        Provider<ListingUseCase> interactorProvider, Provider<AssetManager> assetManagerProvider,
                                        Provider<UserPreferences> appContextProvider) {
        if (!$assertionsOff) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
        if (!$assertionsOff) {
            if (listViewProvider == null) {
                throw new AssertionError();
            }
        }
        this.listViewProvider = listViewProvider;
        if (!$assertionsOff) {
            if (searchUseCaseProvider == null) {
                throw new AssertionError();
            }
        }
        this.searchUseCaseProvider = searchUseCaseProvider;
        if (!$assertionsOff) {
            if (useCaseProvider == null) {
                throw new AssertionError();
            }
        }
        this.useCaseProvider = useCaseProvider;
        if (!$assertionsOff) {
            if (detailUseCaseProvider == null) {
                throw new AssertionError();
            }
        }
        this.detailUseCaseProvider = detailUseCaseProvider;
        if (!$assertionsOff) {
            if (interactorProvider == null) {
                throw new AssertionError();
            }
        }
        this.interactorProvider = interactorProvider;
        if (!$assertionsOff) {
            if (assetManagerProvider == null) {
                throw new AssertionError();
            }
        }
        this.assetManagerProvider = assetManagerProvider;
        if (!$assertionsOff) {
            if (appContextProvider == null) {
                throw new AssertionError();
            }
        }
        this.appContextProvider = appContextProvider;
    }

    /**
     * The seven providers are invoked left to right in the module's parameter order, so an
     * exception from one stops the later ones from being asked. A null presenter from the module
     * throws NullPointerException with the standard message.
     */
    public PropertyListPresenter providePropertyListPresenter() {
        return Preconditions.checkNotNull(this.module.providePresenter(this.listViewProvider.get(),
                this.searchUseCaseProvider.get(),
                this.useCaseProvider.get(),
                this.detailUseCaseProvider.get(),
                this.interactorProvider.get(),
                this.assetManagerProvider.get(),
                this.appContextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Typed entry point whose parameters mirror the constructor one for one, returning the raw
     * class as a Factory<PropertyListPresenter>.
     */
    public static Factory<PropertyListPresenter> create(PropertyListModule module,
                                                        Provider<PropertyListView> listViewProvider, Provider<SearchProperties> searchUseCaseProvider,
                                                        Provider<GetFavoriteProperties> useCaseProvider, Provider<MyProperties> detailUseCaseProvider,
                                                        Provider<ListingUseCase> interactorProvider, Provider<AssetManager> assetManagerProvider,
                                                        Provider<UserPreferences> appContextProvider) {
        return new PropertyListPresenterFactory(module, listViewProvider, searchUseCaseProvider,
                useCaseProvider, detailUseCaseProvider, interactorProvider, assetManagerProvider, appContextProvider);
    }
}
