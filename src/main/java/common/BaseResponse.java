package common;

/**
 * Common parent of the auth responses (mobile and Facebook log-in). It holds no fields of its own.
 */
public class BaseResponse {
}
