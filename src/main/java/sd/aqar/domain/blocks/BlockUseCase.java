/*
 * Reads the blocks of one neighborhood from a BlockRepository; execute takes the id straight from
 * the GetBlocksParams field, which has no getter, and returns getBlocksByNeighborhood's
 * Observable.
 */
package sd.aqar.domain.blocks;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Block;

public class BlockUseCase {


	private BlockRepository localSource;

	public BlockUseCase(BlockRepository localSource) {
		this.localSource = localSource;
	}

	public Observable<List<Block>> execute(GetBlocksParams params) {
		return localSource.getBlocksByNeighborhood(params.neighborhoodId);
	}


	public static class GetBlocksParams {
		private Integer neighborhoodId;

		public GetBlocksParams(Integer neighborhoodId) {
			this.neighborhoodId = neighborhoodId;
		}
	}

}
