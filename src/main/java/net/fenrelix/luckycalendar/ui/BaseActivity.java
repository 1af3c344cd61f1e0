/*
 * Surrounds each visible period of an activity with page start and end calls to JAnalytics.
 * Subclasses that override onStart or onStop must call super to keep the calls paired.
 */
package net.fenrelix.luckycalendar.ui;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

/**
 * Each subclass is reported to JAnalytics as a page named by its canonical class name, from
 * onStart to onStop.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        // getCanonicalName is null for anonymous and local classes, so such a subclass reports a
        // null page name.
        JAnalyticsInterface.onPageStart(this, getClass().getCanonicalName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        JAnalyticsInterface.onPageEnd(this, getClass().getCanonicalName());
    }
}
