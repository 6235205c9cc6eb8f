// Stand-in for the Facebook SDK's login manager: the login screen is an activity started for
// result; its answer carries token, id and optionally email.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final int REQUEST_CODE = 101;

    private static final LoginManager sInstance = new LoginManager();

    public static LoginManager getInstance() {
        return sInstance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
            } else if (data == null || data.getStringExtra("token") == null) {
                callback.onError(new FacebookException("The login answer has no access token"));
            } else {
                AccessToken.setCurrentAccessToken(new AccessToken(data.getStringExtra("token"), data.getExtras()));
                callback.onSuccess(new LoginResult());
            }
        });
    }

    /**
     * The SDK's logOut also clears the current profile; here only the current access token is
     * cleared.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN).putExtra("permissions", permissions.toString()), REQUEST_CODE);
    }
}
