/*
 * Contract for fetching mobile codes, either as a filtered list or as one record matching given
 * parameters.
 */
package sd.aqar.domain.mobilecodes;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.mobilecodes.models.MobileCode;

public interface MobileCodeRepository {
    Observable<List<MobileCode>> getMobileCodes(GetMobileCodesUseCase.MobileCodesFilter filter);
    Observable<MobileCode> getMobileCode(GetMobileCodeUseCase.MobileCodeParams params);
}
