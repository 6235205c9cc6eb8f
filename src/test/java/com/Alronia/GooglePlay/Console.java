/*
 * Runs the game in Robolectric as an interactive session: main runs the single JUnit test run,
 * which launches the manifest's launcher activity and then reads commands from standard input
 * until the input ends. A command calls a Utility entry point, prints the network state, takes the
 * network away, or answers the open screen with ok or cancel. After every command, each screen
 * started for result is printed, and the last one with a non-negative request code becomes the one
 * the next ok or cancel answers. launch and answer are shared with AppActivityTest, which drives
 * the same steps without a console.
 */
package com.Alronia.GooglePlay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric plays Android and launches the manifest's launcher activity; this console
 * plays the game's part and the user's part, one command a line from standard input.
 */
@RunWith(RobolectricTestRunner.class)
public class Console {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Console.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only when the session's test passed, so a calling script can tell a
        // failed session apart.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the app as Android does: the manifest's launcher intent, created, started, resumed. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // A package with no launcher activity gives null here, and the next line then fails.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() creates, starts, post-creates, resumes and shows the activity, in that order, as
        // a real launch does.
        return Robolectric.buildActivity(activity, launcher).setup();
    }

    /** The user's answer to a screen: RESULT_OK with extras "key=value ..." or RESULT_CANCELED. */
    static void answer(Activity activity, Intent screen, boolean ok, String extras) {
        Intent data = new Intent();
        // For example, "token=EAAB12 id=1001" becomes the extras token and id. A word without = is
        // skipped, an empty string adds nothing, and only the first = splits, so a value keeps any
        // later = signs.
        for (String pair : extras.trim().split("\\s+")) {
            if (pair.contains("=")) {
                data.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // Only an OK answer to the sign-in screen signs the account in. It happens before the
        // result is delivered so that the account is already stored when the activity handles the
        // result.
        if (ok && GoogleApiClient.ACTION_SIGN_IN.equals(screen.getAction())) {
            GoogleApiClient.signIn(data);
        }
        // The extras go along even on cancel; only the result code tells the two answers apart.
        shadowOf(activity).receiveResult(screen, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
    }

    static String describe(Intent screen) {
        // Shows what a user needs to choose an answer: the action, MIME type, data URI and extras.
        return screen.getAction() + " type=" + screen.getType() + " data=" + screen.getData() + " extras=" + screen.getExtras();
    }

    @Test
    public void run() throws Exception {
        // Log lines, such as native calls, analytics hits and disconnects, are sent to standard
        // output so the user sees them.
        ShadowLog.stream = System.out;
        ActivityController<? extends Activity> controller = launch();
        Activity activity = controller.get();
        Intent screen = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // The first word is the command and the rest of the line is its single argument. An
            // empty line gives the command "" and so reaches the unknown-command branch.
            String[] words = line.trim().split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "signInWithGplus": Utility.signInWithGplus(); break;
                case "facebookLogin": Utility.facebookLogin(); break;
                case "facebookShare": Utility.facebookShare(rest); break;
                case "googlePlusShare": Utility.googlePlusShare(rest); break;
                case "trackGoogleAnalysticEvent":
                    // Needs at least three words (category, action, label); extra words are
                    // ignored. With fewer, an ArrayIndexOutOfBoundsException ends the session as a
                    // failed test.
                    String[] event = rest.split("\\s+");
                    Utility.trackGoogleAnalysticEvent(event[0], event[1], event[2]);
                    break;
                case "loadUrlLink": Utility.loadUrlLink(rest); break;
                case "isConnectedToNetwork":
                    System.out.println("isConnectedToNetwork: " + BaseConnection.isConnectedToNetwork());
                    break;
                case "offline":
                    shadowOf((ConnectivityManager) activity.getSystemService("connectivity")).setActiveNetworkInfo(null);
                    break;
                case "ok":
                case "cancel":
                    if (screen == null) {
                        System.out.println("no screen is open");
                    } else {
                        answer(activity, screen, words[0].equals("ok"), rest);
                        // A screen is answered only once; a second ok or cancel prints that no
                        // screen is open.
                        screen = null;
                    }
                    break;
                default: System.out.println("unknown command: " + line);
            }
            // Drains every screen the command opened. One with a negative request code is printed
            // but is not kept to answer, since Android returns no result for negative codes.
            for (IntentForResult opened; (opened = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                System.out.println("screen (request code " + opened.requestCode + "): " + describe(opened.intent));
                screen = opened.requestCode >= 0 ? opened.intent : screen;
            }
        }
        // When the input ends, the activity is paused and stopped, as leaving the game would do.
        controller.pause().stop();
    }
}
