// Stand-in for Google Play services' connection result: its resolution is the screen to start.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;

public class ConnectionResult {
    private final Intent mResolution;

    public ConnectionResult(Intent resolution) {
        mResolution = resolution;
    }

    public boolean hasResolution() {
        return mResolution != null;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        // The library sends a PendingIntent instead.
        activity.startActivityForResult(mResolution, requestCode);
    }

    @Override
    public String toString() {
        return "ConnectionResult{resolution=" + mResolution + "}";
    }
}
