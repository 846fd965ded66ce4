/*
 * Result type with no fields; receiving one is the whole outcome.
 */
package sd.aqar.domain.passcode;

public class VerifyPasscodeResult {
}
