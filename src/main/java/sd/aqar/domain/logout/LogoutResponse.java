/*
 * Empty logout reply type; it declares no fields to read.
 */
package sd.aqar.domain.logout;

public class LogoutResponse {

}
