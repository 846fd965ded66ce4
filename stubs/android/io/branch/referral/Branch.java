// Stand-in for Branch (deep-link/attribution service, not rebuilt): a session's link data is the query of the
// link the app was opened with; nothing goes over the network, so an identity is neither kept nor sent.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    private static Branch instance;

    private Branch() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static Branch getInstance(Context context) {
        return getAutoInstance(context);
    }

    public static synchronized Branch getInstance() {
        return instance;
    }

    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        JSONObject params = new JSONObject();
        if (data != null && data.isHierarchical()) {
            try {
                for (String name : data.getQueryParameterNames()) {
                    params.put(name, data.getQueryParameter(name));
                }
            } catch (JSONException e) {
                callback.onInitFinished(params, new BranchError(e.getMessage()));
                return false;
            }
        }
        callback.onInitFinished(params, null);
        return true;
    }

    public void setIdentity(String userId) {
    }

    public void logout() {
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }
}
