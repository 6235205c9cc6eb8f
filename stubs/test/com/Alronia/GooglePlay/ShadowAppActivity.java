// Stand-in for the game's native code: it logs each of AppActivity's native calls (tag native).
package com.Alronia.GooglePlay;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    @Implementation
    protected void loginFailCallBack() {
        Log.i("native", "loginFailCallBack()");
    }

    @Implementation
    protected void shareSuccessCallBack() {
        Log.i("native", "shareSuccessCallBack()");
    }

    @Implementation
    protected void getUserInfo(String facebookToken, String email) {
        Log.i("native", "getUserInfo(" + facebookToken + ", " + email + ")");
    }

    @Implementation
    protected void googlePlusSignUserIfo(String googleId, String email) {
        Log.i("native", "googlePlusSignUserIfo(" + googleId + ", " + email + ")");
    }
}
