// Stand-in for the Facebook SDK's entry point; no Facebook server is reached.
package com.facebook;

import android.content.Context;

import java.util.EnumSet;

public final class FacebookSdk {
    private static final EnumSet<LoggingBehavior> sLoggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);

    public static void sdkInitialize(Context applicationContext) {
        // The stand-in has nothing to set up.
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        sLoggingBehaviors.add(behavior);
    }

    static boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        return sLoggingBehaviors.contains(behavior);
    }
}
