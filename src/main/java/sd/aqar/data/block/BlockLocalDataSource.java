/*
 * Serves blocks from the local Realm database behind a static map keyed by block id. saveBlocks
 * writes to Realm in a transaction and then fills the map; getBlock tries the map before Realm.
 */
package sd.aqar.data.block;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

import sd.aqar.domain.blocks.BlockRepository;
import sd.aqar.domain.properties.models.Block;

public class BlockLocalDataSource implements BlockRepository{

    private final Realm realm;
    private final BlockRealmObjectMapper mapper;
    /**
     * Shared by every instance; saving an id already present replaces its entry.
     */
    private static HashMap<Integer, Block> blockCache = new LinkedHashMap<>();

    public BlockLocalDataSource(Realm realm, BlockRealmObjectMapper mapper){
        this.realm = realm;
        this.mapper = mapper;
    }

    @Override
    public Block getBlock(Integer blockId) {
        if(blockCache.containsKey(blockId)){
            return blockCache.get(blockId);
        }else {
            // A miss maps the Realm row without adding it to the map; an unknown id gives null
            // from findFirst, which the mapper returns as null.
            BlockRealmModel realmModel = realm.where(BlockRealmModel.class)
                    .equalTo("blockId", blockId)
                    .findFirst();
            Block block = mapper.toBlock(realmModel);

            return block;
        }
    }

    @Override
    public Observable<Void> saveBlocks(final List<Block> blocks) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(mapper.toRealmModelList(blocks));
            }
        });
        // Runs after the synchronous transaction returns, so the map is filled only once the write
        // has committed.
        cacheList(blocks);
        return Observable.just(null);
    }

    @Override
    public Observable<List<Block>> getBlocksByNeighborhood(Integer neighborhood) {
        // Reads Realm directly, keeping only rows whose statusId equals 1.
        RealmResults<BlockRealmModel> results = realm.where(BlockRealmModel.class)
                .equalTo("neighborhoodId", neighborhood)
                .equalTo("statusId", 1)
                .findAll();

        return Observable.just(mapper.toBlockList(results));
    }

    private void cacheList(List<Block> blockList){
        for (Block block: blockList) {
            blockCache.put(block.getBlockId(), block);
        }
    }
}
