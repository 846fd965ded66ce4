/*
 * Carries an HttpErrorInfo; its message is always ApiException, so details come from getError.
 */
package sd.aqar.domain.exceptions;

import sd.aqar.domain.HttpErrorInfo;

public class ApiException extends Exception {
	private HttpErrorInfo error;

	public ApiException(HttpErrorInfo error) {
		super("ApiException");
		this.error = error;
	}

	public HttpErrorInfo getError() {
		return error;
	}
}
