// Stand-in for the Facebook SDK's log-in (a sign-in service, not rebuilt): only what the app calls.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginManager {

    private static LoginManager instance;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Forgets the current token.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
