package sd.aqar.domain.mobilecodes;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.mobilecodes.models.MobileCode;

public interface MobileCodeRepository {
    /**
     * One call takes a paging filter, the other a mobile and code pair.
     */
    e_2<List<MobileCode>> getMobileCodes(GetMobileCodesUseCase.MobileCodesFilter filter);
    e_2<MobileCode> getMobileCode(GetMobileCodeUseCase.MobileCodeParams params);
}
