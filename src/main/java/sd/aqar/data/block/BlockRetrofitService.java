package sd.aqar.data.block;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import sd.aqar.domain.properties.models.Block;

/**
 * Used as an interface to List<Block> specific URLs (Retrofit).
 */
public interface BlockRetrofitService {

    /**
     * Retrofit leaves out the updated_at query parameter when updatedAt is null.
     */
    @GET("blocks")
    Observable<List<Block>> getBlocks(@Query("updated_at") String updatedAt);
}
