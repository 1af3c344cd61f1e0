// Stand-in for the analytics service's client: page starts and ends are only logged.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {
    public static void onPageStart(Context context, String pageName) {
        Log.i("JAnalytics", "page start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i("JAnalytics", "page end " + pageName);
    }
}
