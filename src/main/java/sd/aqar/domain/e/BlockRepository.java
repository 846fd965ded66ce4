package sd.aqar.domain.e;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Block;

public interface BlockRepository {

	/**
	 * BlockUseCase reads through this method, keyed by the city id it was given.
	 */
	Observable<List<Block>> getBlocksByCityId(Integer cityId);

	Block getBlock(Integer attributeId);

	Observable<Void> addAll(List<Block> blocks);

}
