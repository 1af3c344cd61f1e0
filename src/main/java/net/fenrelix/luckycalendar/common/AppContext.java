/*
 * Holds one process-wide Context. init must run exactly once before any get call; a second init,
 * or a get before init, throws IllegalStateException.
 */
package net.fenrelix.luckycalendar.common;

import android.content.Context;

public class AppContext {

    private static Context mAppContext;

    public static void init(Context context) {
        if (mAppContext != null) {
            throw new IllegalStateException("set context duplicate");
        }
        // Keeps the application context rather than the one passed in, so an Activity given to
        // init is not held for the life of the process.
        mAppContext = context.getApplicationContext();
    }

    public static Context get() {
        if (mAppContext == null) {
            throw new IllegalStateException("forget init?");
        }
        return mAppContext;
    }

}
