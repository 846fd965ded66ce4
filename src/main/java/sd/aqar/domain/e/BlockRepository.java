package sd.aqar.domain.e;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.properties.models.Block;

public interface BlockRepository {

	/**
	 * BlockUseCase reads through this method, keyed by the city id it was given.
	 */
	e_2<List<Block>> getBlocksByCityId(Integer cityId);

	Block getBlock(Integer attributeId);

	e_2<Void> addAll(List<Block> blocks);

}
