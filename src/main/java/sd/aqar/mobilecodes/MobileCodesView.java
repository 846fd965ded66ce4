/*
 * Callbacks the presenter uses to drive the mobile codes screen: full lists, appended pages, a
 * prepended new code, loading states and errors.
 */
package sd.aqar.mobilecodes;

import java.util.List;

import sd.aqar.domain.mobilecodes.models.MobileCode;

public interface MobileCodesView {
    void showCodes(List<MobileCode> codes);
    void showProgress();
    void appendCodes(List<MobileCode> codes);
    void showTimeout();
    void showBusinessError();
    void showError(String message);
    void addCode(MobileCode code);
    void showLoadingDialog();
    void hideLoadingDialog();
}
