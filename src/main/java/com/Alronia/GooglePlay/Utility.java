/*
 * Static entry points that forward sign-in, share, URL and analytics requests to the AppActivity
 * returned by getInstance, so each one needs an activity to have been created first.
 */
package com.Alronia.GooglePlay;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Utility {

    public static void signInWithGplus() {
        System.out.println("signInWithGplus called" );
        AppActivity.getInstance().googlePlusLogin();
    }

    public static void facebookLogin() {
        System.out.println("facebook login called" );
        AppActivity.getInstance().onClickLogin();
    }

    public static void facebookShare(final String shareText) {
        System.out.println("facebook share");
        AppActivity.getInstance().facebookShare(shareText);
    }

    public static void googlePlusShare(final String shareText) {

        System.out.println("gogle share");
        AppActivity.getInstance().ShareThroughGooglePlus(shareText);

    }

    /**
     * Sends one event hit built from the three strings to the APP_TRACKER tracker. The cast
     * requires the running Application to be a ParseApplication.
     */
    public static void trackGoogleAnalysticEvent(final String categoryId,final String actionId,final String labelId) {
        System.out.println("track google analystics........");

        Tracker t = ((ParseApplication) AppActivity.getInstance().getApplication())
                .getTracker(ParseApplication.TrackerName.APP_TRACKER);

// Build and send an Event.
        t.send(new HitBuilders.EventBuilder()
                .setCategory(categoryId)
                .setAction(actionId)
                .setLabel(labelId)
                .build());
    }

    public static void loadUrlLink(final String url ) {
        AppActivity.getInstance().loadUrlLink(url);
    }
}
