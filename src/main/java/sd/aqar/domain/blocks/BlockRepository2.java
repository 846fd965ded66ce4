/*
 * Saves blocks through a BlockRepository: execute unwraps the list from Params and hands it to
 * saveBlocks, returning its Observable as is, with no mapping or retry added here.
 */
package sd.aqar.domain.blocks;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Block;

public class BlockRepository2 {

	private BlockRepository localSource;

	public BlockRepository2(BlockRepository localSource) {
		this.localSource = localSource;
	}

	public Observable<Void> execute(Params params) {
		return localSource.saveBlocks(params.getBlocks());
	}


	public static class Params {

		private List<Block> blocks;

		public Params(List<Block> blocks) {
			this.blocks = blocks;
		}

		public List<Block> getBlocks() {
			return blocks;
		}
	}

}
