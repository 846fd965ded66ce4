// Stand-in for the Facebook SDK's log-in (a sign-in service, not rebuilt): only what the app calls.
package com.facebook;

import java.util.Set;

/**
 * The token of a log-in; the stand-in's LoginButton makes one for its stand-in account.
 */
public final class AccessToken {

    private final String token;
    private final String applicationId;
    private final String userId;
    private final Set<String> declinedPermissions;

    public AccessToken(String token, String applicationId, String userId, Set<String> declinedPermissions) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
        this.declinedPermissions = declinedPermissions;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getDeclinedPermissions() {
        return declinedPermissions;
    }
}
