package sd.aqar.domain.e;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Block;

public class BlockUseCase {


	private BlockRepository localSource;

	public BlockUseCase(BlockRepository localSource) {
		this.localSource = localSource;
	}

	public Observable<List<Block>> execute(GetBlocksParams params) {
		// Reads the private field directly, which Java allows from the enclosing class. A null
		// params throws NullPointerException.
		return localSource.getBlocksByCityId(params.cityId);
	}


	public static class GetBlocksParams {
		private Integer cityId;

		public GetBlocksParams(Integer cityId) {
			this.cityId = cityId;
		}
	}

}
