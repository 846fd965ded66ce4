// Stand-in for the Facebook SDK's log-in (a sign-in service, not rebuilt): only what the app calls.
package com.facebook.login.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.HashSet;
import java.util.Random;
import java.util.UUID;

/**
 * A plain button. A click hands the registered callback a log-in result for a stand-in account:
 * the user id is made once per process, the token anew on each log-in, the app id is the app's
 * package name and no permission is declined.
 */
public class LoginButton extends Button {

    private static final String STAND_IN_USER_ID = String.valueOf(1000000000L + new Random().nextInt(Integer.MAX_VALUE));

    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.buttonStyle);
        if (TextUtils.isEmpty(getText())) {
            setText("Log in with Facebook");
        }
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                logIn();
            }
        });
    }

    public void setReadPermissions(String... permissions) {
    }

    public void setFragment(Fragment fragment) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    private void logIn() {
        if (callback == null) {
            return;
        }
        AccessToken token = new AccessToken(UUID.randomUUID().toString(),
                getContext().getPackageName(), STAND_IN_USER_ID, new HashSet<String>());
        callback.onSuccess(new LoginResult(token));
    }
}
