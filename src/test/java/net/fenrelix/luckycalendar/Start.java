/*
 * main runs this class's single test through JUnitCore, prints each failure's stack trace and
 * exits with 0 on success and 1 otherwise. The test waits until all three views are ready, then
 * print walks the window's views depth first and writes each shown, non-empty text in layout
 * order.
 */
package net.fenrelix.luckycalendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.fenrelix.luckycalendar.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app against the calendar server stand-in, gives it one location fix in Hangzhou, waits
 * for the loads and prints the texts on the screen.
 */
public class Start extends AppTest {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch(MainActivity.class, null);
        locate(activity, "杭州市", "西湖区", "文三路");
        TextView weather = activity.findViewById(R.id.txt_tmp_scope);
        TextView almanac = activity.findViewById(R.id.txt_date);
        // The jgw title is checked by presence, not by text: findViewById runs on every poll and
        // gives null until that view is in the tree.
        waitFor(() -> weather.length() > 0 && almanac.length() > 0 && activity.findViewById(R.id.txt_jgw_title) != null);
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // isShown is false when any ancestor is hidden, so returning here drops the whole hidden
        // subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
