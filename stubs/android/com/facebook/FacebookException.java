// Stand-in for the Facebook SDK's log-in (a sign-in service, not rebuilt): only what the app calls.
package com.facebook;

public class FacebookException extends RuntimeException {
}
