// Stand-in for Google Play services' API client; no Google server is reached. The account that
// the user chose on the sign-in screen is kept here: whoever answers that screen hands the answer
// (extras account, id and name) to signIn before returning the result.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.SIGN_IN";

    private static Intent sSignedIn;

    private ConnectionCallbacks mCallbacks;
    private OnConnectionFailedListener mFailedListener;
    private boolean mConnected;

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** Signs in the account of the sign-in screen's answer; null signs out. */
    public static void signIn(Intent answer) {
        sSignedIn = answer;
    }

    public static String getSignedIn(String key) {
        return sSignedIn == null ? null : sSignedIn.getStringExtra(key);
    }

    /**
     * Answers before returning, unlike the library, whose connect only starts connecting and calls
     * back later.
     */
    public void connect() {
        if (sSignedIn == null) {
            mFailedListener.onConnectionFailed(new ConnectionResult(new Intent(ACTION_SIGN_IN)));
        } else {
            mConnected = true;
            mCallbacks.onConnected(null);
        }
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void disconnect() {
        mConnected = false;
        Log.d("GoogleApiClient", "disconnected");
    }

    public static class Builder {
        private final GoogleApiClient mClient = new GoogleApiClient();

        public Builder(Context context) {
        }

        public Builder addApi(String api) {
            return this;
        }

        public Builder addScope(String scope) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            mClient.mCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mClient.mFailedListener = listener;
            return this;
        }

        public GoogleApiClient build() {
            return mClient;
        }
    }
}
