/*
 * Requests a list of mobile codes by handing a mutable filter to a MobileCodeRepository and
 * returning its Observable unchanged. Callers fill the filter with setters before the call; the
 * use case neither reads nor validates it.
 */
package sd.aqar.domain.mobilecodes;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.mobilecodes.models.MobileCode;

public class GetMobileCodesUseCase {
    private MobileCodeRepository repository;

    public GetMobileCodesUseCase(MobileCodeRepository repository) {
        this.repository = repository;
    }

    public Observable<List<MobileCode>> getMobileCodes(MobileCodesFilter filter) {
        return repository.getMobileCodes(filter);
    }

    /**
     * All four criteria are boxed types that stay null until their setter is called, so the
     * repository receives null for any criterion the caller never set.
     */
    public static class MobileCodesFilter {
        private Integer page;
        private Integer pageSize;
        private String mobile;
        private String code;

        public Integer getPage() {
            return page;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCode() {
            return code;
        }

        public void setPage(Integer page) {
            this.page = page;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
