/*
 * Runs a text query for blocks against a BlockRemoteRepository: execute passes the whole
 * BlockUpdateQuery object, not just its string, to fetchBlocks and returns that Observable
 * untouched.
 */
package sd.aqar.domain.blocks;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Block;

public class BlockQueries {

	private BlockRemoteRepository remoteSource;

	public BlockQueries(BlockRemoteRepository remoteSource) {
		this.remoteSource = remoteSource;
	}

	public Observable<List<Block>> execute(BlockUpdateQuery query) {
		return remoteSource.fetchBlocks(query);
	}

	public static class BlockUpdateQuery {
		private String query;

		public BlockUpdateQuery(String query) {
			this.query = query;
		}

		public String getQuery() {
			return query;
		}
	}
}
