/*
 * Dagger factory that builds a BlockRepository2 around the BlockRepository supplied by its
 * provider.
 */
package sd.aqar.domain.blocks;

public final class BlockSyncerFactory implements dagger.internal.Factory<BlockRepository2> {
	@Override
	public BlockRepository2 get() {
		return createUseCase();
	}

	public BlockSyncerFactory(javax.inject.Provider<BlockRepository> provider) {
		// Checked only when assertions are enabled at run time.
		assert provider != null;
		this.provider = provider;
	}

	/**
	 * Each call makes a new instance from a fresh provider.get(); nothing is cached here.
	 */
	public BlockRepository2 createUseCase() {
		return new BlockRepository2(provider.get());
	}

	public static dagger.internal.Factory<BlockRepository2> create(javax.inject.Provider<BlockRepository> provider) {
		return new BlockSyncerFactory(provider);
	}

	private final javax.inject.Provider<BlockRepository> provider;
}
