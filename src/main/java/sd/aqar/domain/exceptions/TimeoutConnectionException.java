/*
 * A ConnectionException subtype, so ConnectionException catch blocks also receive it.
 */
package sd.aqar.domain.exceptions;

public class TimeoutConnectionException extends ConnectionException {
	public TimeoutConnectionException(String s) {
		super(s);
	}
}
