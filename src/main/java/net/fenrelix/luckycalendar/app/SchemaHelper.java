/*
 * Opens a link from an activity, choosing between the in-app web page and an outside app by the
 * url's scheme.
 */
package net.fenrelix.luckycalendar.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import net.fenrelix.luckycalendar.ui.WebActivity;

public class SchemaHelper {

    /**
     * Web pages open in WebActivity. Any other url goes to whatever app handles it.
     */
    public void handleSchema(Activity activity, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            WebActivity.start(activity, url);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
