// Stand-in for the Facebook SDK's logging switches: REQUESTS logs each Graph request.
package com.facebook;

public enum LoggingBehavior {
    REQUESTS
}
