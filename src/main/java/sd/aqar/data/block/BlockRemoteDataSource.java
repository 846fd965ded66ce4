/*
 * Fetches blocks from the server by passing the query string of a BlockUpdateQuery to
 * BlockRetrofitService, which sends it as the updated_at parameter of a GET to blocks.
 */
package sd.aqar.data.block;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.blocks.BlockQueries;
import sd.aqar.domain.blocks.BlockRemoteRepository;
import sd.aqar.domain.properties.models.Block;

public class BlockRemoteDataSource implements BlockRemoteRepository {

    private final BlockRetrofitService blockService;

    public BlockRemoteDataSource(BlockRetrofitService blockService) {
        this.blockService = blockService;
    }

    @Override
    public Observable<List<Block>> fetchBlocks(BlockQueries.BlockUpdateQuery blockUpdateQuery) {
        return blockService.getBlocks(blockUpdateQuery.getQuery());
    }
}
