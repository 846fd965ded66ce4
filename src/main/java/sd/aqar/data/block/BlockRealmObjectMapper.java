/*
 * Converts between BlockRealmModel and the domain Block, copying all five fields each way, for one
 * item or a list; the list methods loop over the single-item ones.
 */
package sd.aqar.data.block;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.domain.properties.models.Block;

public class BlockRealmObjectMapper {

    public Block toBlock(BlockRealmModel blockRealmModel) {

        // A null row, such as findFirst's result for an unknown id, maps to null.
        if(blockRealmModel == null){
            return null;
        }

        return new Block(
                blockRealmModel.getBlockId(),
                blockRealmModel.getBlockNameAr(),
                blockRealmModel.getBlockNameEn(),
                blockRealmModel.getStatusId(),
                blockRealmModel.getNeighborhoodId());
    }

    public List<Block> toBlockList(RealmResults<BlockRealmModel> blockRealmModels){
        List<Block> blockList = new ArrayList<>();

        for (BlockRealmModel blockRealmModel: blockRealmModels) {
            blockList.add(toBlock(blockRealmModel));
        }

        return blockList;
    }

    /**
     * The block must be non-null; the result stays unmanaged until a Realm write copies it.
     */
    public BlockRealmModel toRealmModel(Block block){
        return new BlockRealmModel(
                block.getBlockId(),
                block.getBlockNameAr(),
                block.getBlockNameEn(),
                block.getStatusId(),
                block.getNeighborhoodId());
    }

    public RealmList<BlockRealmModel> toRealmModelList(List<Block> blockList){

        // Built unmanaged with new so it can be passed whole to copyToRealmOrUpdate; its order
        // follows the input list.
        RealmList<BlockRealmModel> blockRealmModels = new RealmList<>();

        for (int i = 0; i < blockList.size(); i++) {
            Block block = blockList.get(i);
            blockRealmModels.add(toRealmModel(block));
        }

        return blockRealmModels;
    }
}
