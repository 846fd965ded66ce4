/*
 * Contract for fetching blocks that match a BlockQueries text query.
 */
package sd.aqar.domain.blocks;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Block;

public interface BlockRemoteRepository {

	Observable<List<Block>> fetchBlocks(BlockQueries.BlockUpdateQuery query);

}
