/*
 * Backs the mobile-code repository with MobileCodesRetrofitService. Each method prefixes the
 * parameter's code with "Bearer " to form the Authorization header and passes the remaining fields
 * straight through. The Retrofit Observables are returned without caching or mapping.
 */
package sd.aqar.data.mobilecodes;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.mobilecodes.GetMobileCodeUseCase;
import sd.aqar.domain.mobilecodes.GetMobileCodesUseCase;
import sd.aqar.domain.mobilecodes.MobileCodeRepository;
import sd.aqar.domain.mobilecodes.models.MobileCode;

public class MobileCodesApi implements MobileCodeRepository {
    private final MobileCodesRetrofitService mobileCodesService;

    public MobileCodesApi(MobileCodesRetrofitService mobileCodesService) {
        this.mobileCodesService = mobileCodesService;
    }

    @Override
    public Observable<List<MobileCode>> getMobileCodes(GetMobileCodesUseCase.MobileCodesFilter param) {

        // A code "xyz" becomes the header "Bearer xyz". The other three values follow getCodes'
        // parameter order: page size, page number, mobile.
        return mobileCodesService.getCodes("Bearer " + param.getCode(), param.getPageSize(), param.getPage(), param.getMobile());

    }

    @Override
    public Observable<MobileCode> getMobileCode(GetMobileCodeUseCase.MobileCodeParams param) {

        // Uses the same header rule as above, and only the mobile is sent as a query value.
        return mobileCodesService.createSupportCode("Bearer " + param.getCode(), param.getMobile());

    }
}
