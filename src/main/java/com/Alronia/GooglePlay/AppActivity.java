/*
 * Connects the Cocos2d-x game to Facebook and Google+ sign-in and sharing, and reports each
 * outcome to native code through four native callbacks. onCreate stores the instance in sContext
 * and sets up the Facebook login callback, the share dialog and a GoogleApiClient for the Plus
 * API. The Utility entry points reach the instance through getInstance. Each login or share call
 * first sets facebookCheckNum and isSignInClicked, and onActivityResult reads those flags to
 * decide whether a returning result is a share success, a Google sign-in result, or a Facebook
 * login result to forward to callbackManager. Google sign-in runs in order: connect, then
 * onConnectionFailed resolution, onActivityResult, reconnect, onConnected and finally
 * getProfileInformation.
 */
package com.Alronia.GooglePlay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusShare;
import com.google.android.gms.plus.model.people.Person;
import com.google.example.games.basegameutils.BaseGameUtils;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Holds the most recently created activity. Utility reaches it only through getInstance, so
     * every Utility call needs onCreate to have run first.
     */
    static AppActivity sContext = null;
    // 1 while a login flow is running, 2 while a share flow is running
    public int facebookCheckNum = 1;
    /**
     * Built in onCreate. It is connected by googlePlusLogin, by onConnectionSuspended and by a
     * successful sign-in resolution, and it is disconnected in onStop.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code shared by the sign-in resolution started from onConnectionFailed and by the
     * Google+ share intent, so onActivityResult handles both in one branch.
     */
    private static final int RC_SIGN_IN = 0;
    private static final int PROFILE_PIC_SIZE = 400;
    private boolean mIntentInProgress;
    /**
     * Set by a sign-in request. Together with mAutoStartSignInFlow it lets onConnectionFailed
     * start a resolution attempt.
     */
    private boolean mSignInClicked;
    private ConnectionResult mConnectionResult;

    private String userName;
    /**
     * Filled from the Graph me response and replaced by an empty string when null, before it is
     * passed to getUserInfo.
     */
    private String emailId;
    private String userId;

    /**
     * Taken from the current AccessToken on login success and passed with the email to
     * getUserInfo.
     */
    private String facebookAccessToken;
    /**
     * Receives Facebook login results. onActivityResult forwards non-share results to it, and that
     * forwarding is what fires the LoginManager callback registered in onCreate.
     */
    private CallbackManager callbackManager;
    private CallbackManager shareCallbackManager;

    private ShareDialog shareDialog;
    /**
     * Only logs the share outcome and calls no native method, so the game learns of share success
     * only through onActivityResult.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onCancel() {
            Log.d("HelloFacebook", "Canceled");
        }

        @Override
        public void onError(FacebookException error) {
            Log.d("HelloFacebook", String.format("Error: %s", error.toString()));
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            Log.d("HelloFacebook", "Success!");
            result.getPostId();
        }

        private void showResult(String title, String alertMessage) {
        }
    };

    /**
     * Returns the instance stored in onCreate. Utility and the Runnables below use it instead of
     * this.
     */
    public static AppActivity getInstance() {

        return sContext;
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB565 colour buffer (5, 6, 5 bits), no alpha, a 16-bit depth buffer and an
        // 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before any Utility call, since each entry point there goes through
        // getInstance.
        sContext = this;

        System.out.println("Game Start ------------------------------------------------------->");
        // The SDK is initialised before the CallbackManager, LoginManager and ShareDialog set up
        // below.
        FacebookSdk.sdkInitialize(getApplicationContext());

        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);
        callbackManager = CallbackManager.Factory.create();

        shareCallbackManager = CallbackManager.Factory.create();
        // On success the token is read, id and email are requested from the Graph me endpoint, and
        // token and email go to native getUserInfo. Cancel and error both end in
        // loginFailCallBack.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        System.out.println("login success");

                        AccessToken token = AccessToken.getCurrentAccessToken();
                        facebookAccessToken = token.getToken();

                        if (emailId == null) {
                            emailId = "";
                        }
                        System.out.println("email id is " + emailId);

                        AccessToken accessToken = AccessToken.getCurrentAccessToken();

                        if (accessToken != null) {
                            GraphRequest request = GraphRequest.newMeRequest(accessToken,
                                    new GraphRequest.GraphJSONObjectCallback() {

                                        @Override
                                        public void onCompleted(final JSONObject object, GraphResponse response) {
                                            Log.d("response Error", response.toString());

                                            // Both a readable email and a JSONException, such as a
                                            // response with no email field, end in getUserInfo, so
                                            // native code hears of the login either way. In the
                                            // exception case emailId keeps its earlier value,
                                            // which is at least an empty string.
                                            try {
                                                emailId = object.getString("email");

                                                if (emailId == null) {
                                                    emailId = "";
                                                }
                                                System.out.println("email id is " + emailId);

                                                getUserInfo(facebookAccessToken, emailId);
                                            } catch (JSONException e) {
                                                e.printStackTrace();

                                                if (emailId == null) {
                                                    emailId = "";
                                                }
                                                System.out.println("email id is " + emailId);

                                                getUserInfo(facebookAccessToken, emailId);
                                            }
                                        }
                                    });

                            Bundle params = new Bundle();
                            // Limits the Graph response to the id and email fields, and only email
                            // is read above.
                            params.putString("fields", "id,email");
                            request.setParameters(params);
                            // Runs asynchronously, so onSuccess returns before onCompleted calls
                            // getUserInfo.
                            GraphRequest.executeBatchAsync(request);
                        }
                    }

                    @Override
                    public void onCancel() {
                        System.out.println("login cancel");
                        System.out.println("loginFailCallBack f");

                        loginFailCallBack();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.d("Login Error", exception.toString());
                        loginFailCallBack();
                    }

                    private void showAlert() {
                    }

                });

        shareDialog = new ShareDialog(this);
        // Share results go to shareCallbackManager. onActivityResult never forwards to it, so
        // shareCallback may never fire.
        shareDialog.registerCallback(shareCallbackManager, shareCallback);

        // Only built here. connect is left to googlePlusLogin, so Google sign-in starts on demand.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN).build();


    }

    /**
     * Starts Google sign-in: connect leads to onConnected if access is already granted, or to
     * onConnectionFailed otherwise. Setting facebookCheckNum to 1 and isSignInClicked to true
     * makes a non-OK RC_SIGN_IN result call loginFailCallBack rather than report a share.
     */
    public void googlePlusLogin() {
        Log.d(TAG, "Sign-in button clicked");
        mSignInClicked = true;
        mGoogleApiClient.connect();

        facebookCheckNum = 1;
        isSignInClicked = true;
    }

    private static final String TAG = "Promo";

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.d(TAG, "onConnected() called. Sign in successful!");
        getProfileInformation();

    }

    /**
     * True while a resolution started from onConnectionFailed is pending. It is cleared in the
     * RC_SIGN_IN branch of onActivityResult.
     */
    private boolean mResolvingConnectionFailure = false;
    /**
     * Lets the first connection failure start a resolution even without a sign-in request, and is
     * cleared on that first use.
     */
    private boolean mAutoStartSignInFlow = true;
    /**
     * Tells onActivityResult whether a non-OK RC_SIGN_IN result should call loginFailCallBack.
     * Logins and the Google+ share set it true, and the Facebook share sets it false.
     */
    private boolean isSignInClicked = false;

    @Override
    public void onConnectionSuspended(int cause) {
        Log.d(TAG, "onConnectionSuspended() called. Trying to reconnect.");
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d(TAG, "onConnectionFailed() called, result: " + result);

        // While a resolution is pending, further failures are only logged, so a second resolution
        // is not stacked on the first.
        if (mResolvingConnectionFailure) {
            // already resolving
            Log.d(TAG, "onConnectionFailed() ignoring connection failure; already resolving.");
            Log.d(TAG, "Sign In Error 1.");
            return;
        }

        // Both flags are cleared before resolving, so one request starts at most one resolution.
        // The return value of resolveConnectionFailure becomes the pending flag that gates later
        // failures.
        if (mSignInClicked || mAutoStartSignInFlow) {
            mAutoStartSignInFlow = false;
            mSignInClicked = false;
            mResolvingConnectionFailure = BaseGameUtils.resolveConnectionFailure(this,
                    mGoogleApiClient, result,
                    RC_SIGN_IN, "Sign Error");
            Log.d(TAG, "Sign In Error.");
        }
    }

    /**
     * Starts a Facebook read-permission login, logging out an existing token first so the login
     * flow runs again. The result returns through onActivityResult, which forwards it to
     * callbackManager because facebookCheckNum is 1.
     */
    public void onClickLogin() {
        mSignInClicked = true;
        isSignInClicked = true;
        facebookCheckNum = 1;
        System.out.println("android facebook called");
        mSignInClicked = true;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile,email"));
        } else {
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile,email"));
        }
    }

    /**
     * Routes each returning result by request code and by the flow flags. RC_SIGN_IN covers both
     * sign-in resolution and the Google+ share. Any other code is treated as a share result when
     * facebookCheckNum is 2, and as a Facebook login result otherwise.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode,
                                    Intent intent) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + responseCode + "," + intent);
        System.out.println("onActivityResult ------------requestCode--->" + requestCode + "resultCode--->" + responseCode + "data-->" + intent);
        if (requestCode == RC_SIGN_IN) {
            Log.d(TAG, "onActivityResult with requestCode == RC_SIGN_IN, responseCode="
                    + responseCode + ", intent=" + intent);
            // Clearing the pending flag lets onConnectionFailed act on the next failure.
            mSignInClicked = false;
            mResolvingConnectionFailure = false;
            if (responseCode == RESULT_OK) {
                // Reconnects after the user resolved the problem, and success then arrives through
                // onConnected.
                mGoogleApiClient.connect();
            } else {

                // For example, cancelling the Google sign-in screen gives a non-OK responseCode
                // with isSignInClicked true, so loginFailCallBack is called. A cancelled Google+
                // share takes the same path.
                if (isSignInClicked) {
                    System.out.println("loginFailCallBack g");
                    loginFailCallBack();
                }

                Log.d(TAG, "onActivityResult2(" + requestCode + "," + responseCode + "," + intent);
            }

            // A Google+ share sets facebookCheckNum to 2 and uses RC_SIGN_IN, so an OK result here
            // reports a share success. The RESULT_OK branch above has already called connect as
            // well.
            if (facebookCheckNum == 2 && responseCode == RESULT_OK) {
                System.out.println("shareSuccessCallBack g");
                shareSuccessCallBack();
            }


        } else {
            // While a share is active, a result with any other request code is reported as a share
            // success whatever responseCode is, and it is not passed to callbackManager.
            if (facebookCheckNum == 2) {
                System.out.println("shareSuccessCallBack f");
                shareSuccessCallBack();
            } else {
                callbackManager.onActivityResult(requestCode, responseCode, intent);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a connected client is disconnected, so stopping before any sign-in does nothing
        // here.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Passes the signed-in person's id and the account name to native googlePlusSignUserIfo. When
     * no current person is available nothing is reported, and any exception is printed and
     * swallowed.
     */
    private void getProfileInformation() {
        try {
            if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null) {
                Person currentPerson = Plus.PeopleApi
                        .getCurrentPerson(mGoogleApiClient);
                currentPerson.getDisplayName();


                // The account name is passed in the email parameter of googlePlusSignUserIfo.
                String accountName = Plus.AccountApi.getAccountName(mGoogleApiClient);
                String googleId = currentPerson.getId();

                mSignInClicked = false;

                googlePlusSignUserIfo(googleId, accountName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented in the native library. The Java callbacks above invoke these directly, with no
     * switch to the GL thread.
     */
    public native void loginFailCallBack();

    public native void shareSuccessCallBack();

    public native void getUserInfo(String facebookToken, String email);

    public native void googlePlusSignUserIfo(String googleId, String email);

    /**
     * Marks a share flow (facebookCheckNum 2, isSignInClicked false) before showing the dialog, so
     * onActivityResult reports shareSuccessCallBack. If canShow is false nothing is shown or
     * reported, but the flags stay set.
     */
    public void facebookShare(String tweet) {
        System.out.println("shareScoreThroughFacebook--------------------->");
        facebookCheckNum = 2;
        isSignInClicked = false;
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle("PROMO")
                    .setContentDescription(
                            tweet)
                    .setContentUrl(
                            Uri.parse("http://promo.example"))
                    .setImageUrl(
                            Uri.parse("http://promo.example/static/Icon-76@3x.png"))
                    .build();

            shareDialog.show(linkContent);
        }
    }

    /**
     * Always returns 6 and never reads facebookAccessToken.
     */
    public int getFacebookAccessToken() {
        System.out.println("face called");
        return 6;
    }

    /**
     * Opens the URL with an ACTION_VIEW intent, and startActivity is posted to the UI thread.
     */
    public void loadUrlLink(final String url) {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                Cocos2dxActivity.getContext().startActivity(i);


            }
        });


    }

    /**
     * Sets isSignInClicked as a login does and facebookCheckNum 2 as a share does. In
     * onActivityResult an OK result then reports shareSuccessCallBack, and any other result
     * reports loginFailCallBack.
     */
    public void ShareThroughGooglePlus(final String tweet) {
        System.out.println("google plus share......");
        isSignInClicked = true;
        facebookCheckNum = 2;
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                System.out.println("google plus share11......");
                Intent shareIntent = new PlusShare.Builder(AppActivity.getInstance())
                        .setType("text/plain")
                        .setText(tweet)
                        .setContentDeepLinkId("http://promo.example",
                                "Promo!",
                                "",
                                Uri.parse("http://promo.example/static/Icon-76@3x.png"))
                        .setContentUrl(Uri.parse("http://promo.example"))
                        .getIntent();

                System.out.println("google plus share22......");
                // The share uses RC_SIGN_IN, so the result is handled in that branch of
                // onActivityResult.
                AppActivity.getInstance().startActivityForResult(shareIntent, RC_SIGN_IN);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
