/*
 * Holds an HTTP error reply's message and status; status is transient, so Gson skips it and
 * setStatus must fill it.
 */
package sd.aqar.domain;

public class HttpErrorInfo {

    public static int TOO_MANY_REQUESTS = 429;
    public static int BAD_REQUEST = 400;

    private transient int status;
    private String message;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
