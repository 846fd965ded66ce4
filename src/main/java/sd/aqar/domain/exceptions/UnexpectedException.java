/*
 * Checked exception holding a message only; it sets no cause.
 */
package sd.aqar.domain.exceptions;

public class UnexpectedException extends Exception {
	public UnexpectedException(String s) {
		super(s);
	}
}
