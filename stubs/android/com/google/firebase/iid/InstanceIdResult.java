// Stand-in for Firebase Instance ID (a push service, not rebuilt): the result that carries the token.
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
