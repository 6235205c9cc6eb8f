// Stand-in for the Facebook SDK's Graph request: the "me" request answers the fields asked for
// from the logged-in user's data. It answers at once, on the caller's thread.
package com.facebook;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken mAccessToken;
    private final GraphJSONObjectCallback mCallback;
    private Bundle mParameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        mAccessToken = accessToken;
        mCallback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        mParameters = parameters;
    }

    /**
     * The SDK's executeBatchAsync returns a GraphRequestAsyncTask for the running batch; here it
     * returns nothing.
     */
    public static void executeBatchAsync(GraphRequest... requests) {
        for (GraphRequest request : requests) {
            request.execute();
        }
    }

    private void execute() {
        String fields = mParameters.getString("fields", "");
        if (FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.REQUESTS)) {
            Log.d("Request", "GET me?fields=" + fields);
        }
        JSONObject object = new JSONObject();
        Bundle user = mAccessToken.getUser();
        try {
            for (String field : fields.split(",")) {
                if (user.containsKey(field)) {
                    object.put(field, user.getString(field));
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        mCallback.onCompleted(object, new GraphResponse(object));
    }
}
