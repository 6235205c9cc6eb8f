/*
 * Reports whether the device has an active, connected network, using the Cocos2d-x activity
 * context. When there is no active network, getActiveNetworkInfo returns null and the result is
 * false.
 */
package com.Alronia.GooglePlay;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class BaseConnection {

    public static boolean isConnectedToNetwork() {
        ConnectivityManager connManager = (ConnectivityManager)Cocos2dxActivity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnected()) {
            System.out.println("internet.....");
            return true;
        }
        else {
            System.out.println(" no   internet.....");
            return false;
        }
    }
}
