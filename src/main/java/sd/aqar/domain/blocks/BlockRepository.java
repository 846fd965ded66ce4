package sd.aqar.domain.blocks;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Block;

public interface BlockRepository {

	/**
	 * BlockUseCase reads through this method, keyed by the neighborhood id it was given.
	 */
	Observable<List<Block>> getBlocksByNeighborhood(Integer neighborhoodId);

	Block getBlock(Integer attributeId);

	Observable<Void> saveBlocks(List<Block> blocks);

}
