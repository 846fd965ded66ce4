/*
 * Produces the block Retrofit service by asking the injected Retrofit provider for an instance and
 * passing it to SyncModule.provideBlockService, which calls Retrofit.create.
 */
package sd.aqar.sync.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.block.BlockRetrofitService;

public final class BlockServiceFactory implements Factory<BlockRetrofitService> {
    private final Provider<Retrofit> retrofitProvider;

    public BlockServiceFactory(Provider<Retrofit> retrofitProvider) {
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public BlockRetrofitService get() {
        return createInstance();
    }

    public BlockRetrofitService createInstance() {
        // If the module method returns null, this throws a NullPointerException with the message
        // below instead of handing null to dependents.
        return Preconditions.checkNotNull(
                SyncModule.provideBlockService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlockRetrofitService> create(Provider<Retrofit> retrofitProvider) {
        return new BlockServiceFactory(retrofitProvider);
    }
}
