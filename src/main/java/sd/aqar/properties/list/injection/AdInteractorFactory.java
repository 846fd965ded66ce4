/*
 * Builds a listing use case on demand by asking the module to wrap the listing service that the
 * injected provider yields. Each call to get or provideAdInteractor fetches a service from the
 * provider again and calls the module again. This class keeps no instance of its own, so any
 * sharing of the result comes from the provider or the module.
 */
package sd.aqar.properties.list.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.listings.ListingService;
import sd.aqar.domain.listings.ListingUseCase;

public final class AdInteractorFactory implements Factory {
    /**
     * Constant true, so every null guard in the constructor is skipped, and a null argument only
     * surfaces when get first dereferences it.
     */
    private static final boolean $assertionsOff = true;
    private final PropertyListModule module;
    private final Provider<ListingService> adRepositoryProvider;

    @Override
    public Object get() {
        return provideAdInteractor();
    }

    public AdInteractorFactory(PropertyListModule module,
                               Provider<ListingService> adRepositoryProvider) {
        if (!$assertionsOff) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
        if (!$assertionsOff) {
            if (adRepositoryProvider == null) {
                throw new AssertionError();
            }
        }
        this.adRepositoryProvider = adRepositoryProvider;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with this message if the module
     * returns null, so a null use case never reaches the consumer.
     */
    public ListingUseCase provideAdInteractor() {
        return Preconditions
                .checkNotNull(this.module.provideAdsUseCase(this.adRepositoryProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ListingUseCase> create(PropertyListModule module,
                                                 Provider<ListingService> adRepositoryProvider) {
        return new AdInteractorFactory(module, adRepositoryProvider);
    }
}
