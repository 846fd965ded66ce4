/*
 * A ConnectionException subtype, so catching ConnectionException also catches it.
 */
package sd.aqar.domain.exceptions;

public class ClientConnectionException extends ConnectionException {
	public ClientConnectionException(String s) {
		super(s);
	}
}
