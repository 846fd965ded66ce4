/*
 * Checked exception; the client and timeout connection exceptions extend it.
 */
package sd.aqar.domain.exceptions;

public class ConnectionException extends Exception {
	public ConnectionException(String s) {
		super(s);
	}
}
