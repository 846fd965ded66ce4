package sd.aqar.domain.e;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.properties.models.Block;

public interface BlockRemoteRepository {

	/**
	 * The query object arrives here unchanged from BlockQueries.execute.
	 */
	e_2<List<Block>> fetchBlocks(BlockQueries.BlockUpdateQuery query);

}
