/*
 * Reports page views to JAnalytics for every subclass: onStart marks the page as started and
 * onStop marks it as ended. Both use the runtime subclass's canonical name, so each start pairs
 * with the matching end.
 */
package net.fenrelix.luckycalendar.ui.frag;

import androidx.fragment.app.Fragment;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

public class BaseFragment extends Fragment {


    @Override
    public void onStart() {
        super.onStart();
        JAnalyticsInterface.onPageStart(getContext(), getClass().getCanonicalName());
    }

    @Override
    public void onStop() {
        super.onStop();
        JAnalyticsInterface.onPageEnd(getContext(), getClass().getCanonicalName());
    }
}
