/*
 * Declares the Retrofit GET on property_ads that returns the featured ad entities.
 */
package sd.aqar.data.ad;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface AdRetrofitService {
    @GET("property_ads")
    Observable<List<AdEntity>> getFeaturedAds();
}
