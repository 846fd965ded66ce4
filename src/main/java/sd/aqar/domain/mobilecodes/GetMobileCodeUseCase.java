/*
 * Fetches one mobile code by handing a mobile number and code pair straight to a
 * MobileCodeRepository and returning its Observable unchanged; the use case adds no logic of its
 * own.
 */
package sd.aqar.domain.mobilecodes;

import rx.Observable;

import sd.aqar.domain.mobilecodes.models.MobileCode;

public class GetMobileCodeUseCase {
    private MobileCodeRepository repository;

    public GetMobileCodeUseCase(MobileCodeRepository repository) {
        this.repository = repository;
    }

    public Observable<MobileCode> getMobileCode(MobileCodeParams params) {
        return repository.getMobileCode(params);
    }

    /**
     * Immutable pair set only in the constructor; neither value is checked for null.
     */
    public static class MobileCodeParams {
        private String mobile;
        private String code;

        public MobileCodeParams(String mobile, String code){
            this.mobile = mobile;
            this.code = code;
        }

        public String getMobile(){
            return mobile;
        }

        public String getCode(){
            return code;
        }
    }
}
