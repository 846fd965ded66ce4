/*
 * Sends app events to Crashlytics Answers through its shared instance: logins, content views, and
 * custom events for property and profile actions, onboarding and support calls. Each method builds
 * one event, fills its attributes and logs it at once. The class holds no state.
 */
package sd.aqar.util;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;

public class AnalyticsLogger {

    /**
     * method and success fill the standard fields of an Answers login event.
     */
    public void logLogin(String method, boolean success) {
        LoginEvent loginEvent = new LoginEvent()
                .putMethod(method)
                .putSuccess(success);
        Answers.getInstance().logLogin(loginEvent);
    }

    public void logContentView2(String contentName, String contentType, String contentId) {
        ContentViewEvent contentViewEvent = new ContentViewEvent()
                .putContentName(contentName)
                .putContentType(contentType)
                .putContentId(contentId);
        Answers.getInstance().logContentView(contentViewEvent);
    }

    /**
     * Like the three methods after it, this sends the flag as the text "true" or "false"; the
     * ternary unboxes it, so a null Boolean throws NullPointerException.
     */
    public void logSubmitProperty(Boolean success) {
        CustomEvent customEvent = new CustomEvent("Submit property")
                .putCustomAttribute("Success", success ? "true" : "false");
        Answers.getInstance().logCustom(customEvent);
    }

    public void logUpdateProperty(Boolean success) {
        CustomEvent customEvent = new CustomEvent("Update property")
                .putCustomAttribute("Success", success ? "true" : "false");
        Answers.getInstance().logCustom(customEvent);
    }

    public void logUpdateProfile(Boolean success) {
        CustomEvent customEvent = new CustomEvent("Update profile")
                .putCustomAttribute("Success", success ? "true" : "false");
        Answers.getInstance().logCustom(customEvent);
    }

    public void logOnBoardingDone(Boolean success) {
        CustomEvent customEvent = new CustomEvent("Complete on boarding")
                .putCustomAttribute("Success", success ? "true" : "false");
        Answers.getInstance().logCustom(customEvent);
    }


    /**
     * Both attributes are passed through unchanged as strings under the single custom event named
     * Call support.
     */
    public void logCallSupport(String userMobileNumber, String action) {
        CustomEvent customEvent = new CustomEvent("Call support")
                .putCustomAttribute("userMobileNumber", userMobileNumber)
                .putCustomAttribute("action", action);
        Answers.getInstance().logCustom(customEvent);
    }
}
