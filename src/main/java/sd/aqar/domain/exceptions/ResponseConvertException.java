/*
 * Checked exception carrying only a message string, with no cause attached.
 */
package sd.aqar.domain.exceptions;

public class ResponseConvertException extends Exception {
	public ResponseConvertException(String s) {
		super(s);
	}
}
