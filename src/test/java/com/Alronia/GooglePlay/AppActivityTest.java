/*
 * Drives the launched game activity through its Utility entry points and checks, with
 * Robolectric's shadows, the screens it opens and what it passes on. Before each test the app is
 * launched afresh with no Google account signed in. A test calls a Utility method, takes the
 * screen the activity started with screen(), and answers it with Console.answer. It then compares
 * the log lines written under the tags native, GoogleApiClient and GAv4 with the exact calls
 * expected.
 */
package com.Alronia.GooglePlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<?> controller;
    private AppActivity activity;

    @Before
    public void launch() throws Exception {
        // The signed-in account is a static field of GoogleApiClient, so it is cleared before
        // launch to make each test start signed out.
        GoogleApiClient.signIn(null);
        controller = Console.launch();
        activity = (AppActivity) controller.get();
    }

    /**
     * Takes the next activity started for result and checks its request code: 0 for the Google
     * screens here, 101 for LoginManager's login and 102 for ShareDialog. Each call removes one
     * screen from the queue; with none pending, opened is null and the test fails there.
     */
    private Intent screen(int requestCode) {
        IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, opened.requestCode);
        return opened.intent;
    }

    /**
     * Keeps only each entry's message text, in logging order, so the asserts compare whole call
     * sequences, duplicates included.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startShowsTheGameViewAndSetsTheInstance() {
        assertSame(activity, AppActivity.getInstance());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The Cocos2d-x activity sets the view returned by onCreateView as its content, so that
        // view is the content frame's first child.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
    }

    @Test
    public void googleSignInReachesNativeAndStopDisconnects() {
        Utility.signInWithGplus();
        Console.answer(activity, screen(0), true, "account=ann@gmail.com id=1177 name=Ann");
        assertEquals(List.of("googlePlusSignUserIfo(1177, ann@gmail.com)"), logs("native"));
        // Pausing and stopping the activity must disconnect the client exactly once, since the
        // stub logs one line per disconnect.
        controller.pause().stop();
        assertEquals(List.of("disconnected"), logs("GoogleApiClient"));
    }

    @Test
    public void googlePlusShareReachesShareSuccess() {
        Utility.googlePlusShare("Beat my score");
        Intent share = screen(0);
        assertEquals("text/plain", share.getType());
        assertEquals("Beat my score", share.getStringExtra(Intent.EXTRA_TEXT));
        // An OK answer with no extras counts as a successful Google+ share.
        Console.answer(activity, share, true, "");
        assertEquals(List.of("shareSuccessCallBack()"), logs("native"));
    }

    @Test
    public void googleCancelsReachLoginFail() {
        Utility.signInWithGplus();
        // Cancelling the sign-in screen and cancelling the Google+ share both end in
        // loginFailCallBack, once each.
        Console.answer(activity, screen(0), false, "");
        Utility.googlePlusShare("Again");
        Console.answer(activity, screen(0), false, "");
        assertEquals(List.of("loginFailCallBack()", "loginFailCallBack()"), logs("native"));
    }

    @Test
    public void facebookLoginReachesUserInfo() {
        Utility.facebookLogin();
        // The answer's extras become the token's user data, and the me request later takes the
        // email from there.
        Console.answer(activity, screen(101), true, "token=EAAB12 id=1001 email=ann@example.com");
        assertEquals(List.of("getUserInfo(EAAB12, ann@example.com)"), logs("native"));
    }

    @Test
    public void facebookLoginWithoutEmailCancelOrToken() {
        Utility.facebookLogin();
        // An OK answer without an email gives an empty email rather than null. The cancel and the
        // OK answer without a token both end in loginFailCallBack.
        Console.answer(activity, screen(101), true, "token=EAAB90 id=1004");
        Utility.facebookLogin();
        Console.answer(activity, screen(101), false, "");
        Utility.facebookLogin();
        Console.answer(activity, screen(101), true, "id=1003");
        assertEquals(List.of("getUserInfo(EAAB90, )", "loginFailCallBack()", "loginFailCallBack()"), logs("native"));
    }

    @Test
    public void facebookShareReachesShareSuccess() {
        Utility.facebookShare("Beat my score");
        Intent share = screen(102);
        // The share's title is fixed to PROMO and the game's text becomes its description; both
        // reach the screen as extras.
        assertEquals("PROMO", share.getStringExtra("title"));
        assertEquals("Beat my score", share.getStringExtra("description"));
        Console.answer(activity, share, true, "");
        assertEquals(List.of("shareSuccessCallBack()"), logs("native"));
    }

    @Test
    public void analyticsEventSendsOneHit() {
        Utility.trackGoogleAnalysticEvent("Level", "Win", "3");
        // One event hit goes to the placeholder property's tracker, with its fields in insertion
        // order: type first, then category, action and label.
        assertEquals(List.of("Hit for UA-00000000-1: {type=event, category=Level, action=Win, label=3}"), logs("GAv4"));
    }

    @Test
    public void loadUrlLinkOpensTheUrl() {
        Utility.loadUrlLink("http://example.org/a");
        // The link is opened with a plain startActivity, so it is read from the started-activity
        // queue and not from the for-result one.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.org/a", view.getDataString());
    }

    @Test
    public void networkCheckFollowsTheActiveNetwork() {
        // Robolectric starts with an active, connected network; clearing the active network info
        // makes the check false.
        assertTrue(BaseConnection.isConnectedToNetwork());
        shadowOf((ConnectivityManager) activity.getSystemService("connectivity")).setActiveNetworkInfo(null);
        assertFalse(BaseConnection.isConnectedToNetwork());
    }
}
