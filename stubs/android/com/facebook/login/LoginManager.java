// Stand-in for the Facebook SDK's log-in (a sign-in service, not rebuilt): only what the app calls.
package com.facebook.login;

public class LoginManager {

    private static LoginManager instance;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * The stand-in keeps no token, so there is nothing to forget.
     */
    public void logOut() {
    }
}
