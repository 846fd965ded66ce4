/*
 * Declares the mobile-code endpoints for Retrofit, and both calls take the Authorization header as
 * a string that is already built.
 */
package sd.aqar.data.mobilecodes;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

import sd.aqar.domain.mobilecodes.models.MobileCode;

public interface MobileCodesRetrofitService {
    /**
     * Paging values are boxed Integers, and Retrofit leaves out a query parameter whose value is
     * null, so a null page size or page number is dropped from the URL.
     */
    @GET("mobile_codes")
    Observable<List<MobileCode>> getCodes(@Header("Authorization") String token,
                                     @Query("page_size") Integer pageSize,
                                     @Query("page_number") Integer page,
                                     @Query("mobile") String mobile);

    /**
     * Returns one MobileCode parsed from the response body, not a list.
     */
    @GET("support_mobile_codes")
    Observable<MobileCode> createSupportCode(@Header("Authorization") String token,
                                     @Query("mobile") String mobile
    );
}
