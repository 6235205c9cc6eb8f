// Stand-in for the Facebook SDK's access token: the token of the login screen's answer, with the
// user's data that came with it (id, email).
package com.facebook;

import android.os.Bundle;

public final class AccessToken {
    private static AccessToken sCurrent;

    private final String mToken;
    private final Bundle mUser;

    public AccessToken(String token, Bundle user) {
        mToken = token;
        mUser = user;
    }

    public static AccessToken getCurrentAccessToken() {
        return sCurrent;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        sCurrent = accessToken;
    }

    public String getToken() {
        return mToken;
    }

    Bundle getUser() {
        return mUser;
    }
}
