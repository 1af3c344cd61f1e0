/*
 * Reads the app's versionName from the PackageManager, returning an empty text when its own
 * package cannot be found.
 */
package net.fenrelix.tgwebview.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AndroidUtils {

    /**
     * The manifest's versionName, or an empty text when the package cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
