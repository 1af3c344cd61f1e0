/*
 * Robolectric tests that click the app's screens' views by id and check what each screen shows or
 * starts. Each step follows the app's own navigation: started(...) gives the intent a click
 * produced, and that intent is passed to launch to open the next screen. The assertions read
 * Robolectric shadows for toasts and WebView loads, the analytics stub's log lines, and the spans
 * and backgrounds of views.
 */
package net.fenrelix.luckycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.fenrelix.luckycalendar.ui.AboutActivity;
import net.fenrelix.luckycalendar.ui.MainActivity;
import net.fenrelix.luckycalendar.ui.SettingsActivity;
import net.fenrelix.luckycalendar.ui.WebActivity;
import net.fenrelix.luckycalendar.ui.home.activity.YellowCalendarActivity;
import net.fenrelix.luckycalendar.ui.weather.activity.WeatherReminderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class ScreensTest extends AppTest {

    /**
     * Clicks the tabs from the last down to the first, so each one in turn is the only fragment
     * not hidden; tabs.get(i) must be the fragment for ids[i]. With shown = 1, fragment 1 must be
     * visible and fragments 0 and 2 hidden.
     */
    @Test
    public void theBarSwitchesTabsAndOpensSettings() {
        MainActivity activity = launch(MainActivity.class, null);
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        int[] ids = {R.id.tab_home, R.id.tab_gua, R.id.tab_lucky};
        for (int shown = 2; shown >= 0; shown--) {
            activity.findViewById(ids[shown]).performClick();
            idle();
            for (int i = 0; i < 3; i++) assertEquals(i != shown, tabs.get(i).isHidden());
        }
        // The settings tab starts an activity instead of switching fragments. The analytics stub
        // logs each page start under the tag JAnalytics, so that log shows the main screen
        // reported itself by its class name.
        activity.findViewById(R.id.tab_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("JAnalytics").stream()
                .anyMatch(log -> log.msg.equals("page start " + MainActivity.class.getName())));
    }

    @Test
    public void guaShowsCardsRefreshesAndOpensAFullScreenPage() {
        MainActivity activity = launch(MainActivity.class, null);
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // autoRefresh(0) starts at once. After one second the layout must still be refreshing, and
        // after four in all it must be back to None, so the refresh has to end inside that window.
        refresh.autoRefresh(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.Refreshing, refresh.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(RefreshState.None, refresh.getState());

        activity.findViewById(R.id.bt_web).performClick();
        // The web screen opens from the intent the button started; its WebView must be the content
        // frame's first child, and its action bar must be hidden.
        WebActivity web = launch(WebActivity.class, started(activity));
        assertFalse(web.getSupportActionBar().isShowing());
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://web.calendar.example/dev/calendar/index.html#/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void luckyStylesTheSevenAndDropsTheLastBorder() {
        MainActivity activity = launch(MainActivity.class, null);
        // The first '7' in the sign text must carry both a red colour span and a bold span; [0]
        // takes the first span of each kind that covers that character.
        Spanned sign = (Spanned) ((TextView) activity.findViewById(R.id.txt_sign_msg)).getText();
        int seven = sign.toString().indexOf('7');
        assertEquals(Color.parseColor("#ED372E"), sign.getSpans(seven, seven + 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(Typeface.BOLD, sign.getSpans(seven, seven + 1, StyleSpan.class)[0].getStyle());

        // Rows are counted back from the end of lay_money's parent: the child before last is the
        // last row and the one before that is a bordered row, so one more child follows the rows.
        // Only the last row has a plain white background.
        ViewGroup tab = (ViewGroup) activity.findViewById(R.id.lay_money).getParent();
        ViewGroup bordered = tab.getChildAt(tab.getChildCount() - 3).findViewById(R.id.ly_task_item);
        ViewGroup last = tab.getChildAt(tab.getChildCount() - 2).findViewById(R.id.ly_task_item);
        assertFalse(bordered.getBackground() instanceof ColorDrawable);
        assertEquals(Color.WHITE, ((ColorDrawable) last.getBackground()).getColor());
    }

    @Test
    public void settingsAboutAndTheReminderSwitchWork() {
        SettingsActivity settings = launch(SettingsActivity.class, null);
        assertEquals("1.0.0", text(settings, R.id.settings_versions_txt));
        settings.findViewById(R.id.settings_versions).performClick();
        idle();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
        settings.findViewById(R.id.settings_notification).performClick();
        // The switch is clicked on one instance and read on a second instance launched from the
        // same intent, so the choice must outlive the activity that made it.
        Intent notification = started(settings);
        ((CompoundButton) launch(WeatherReminderActivity.class, notification).findViewById(R.id.switch_weather_reminder)).performClick();
        assertTrue(((CompoundButton) launch(WeatherReminderActivity.class, notification).findViewById(R.id.switch_weather_reminder)).isChecked());
        settings.findViewById(R.id.settings_about).performClick();

        // About shows the version with its label, and its agreement and privacy rows start pages
        // whose url extra ends in their own route.
        AboutActivity about = launch(AboutActivity.class, started(settings));
        assertEquals("当前版本号：1.0.0", text(about, R.id.about_version));
        about.findViewById(R.id.about_agreement).performClick();
        assertTrue(started(about).getStringExtra("url").endsWith("#/userAgreement"));
        about.findViewById(R.id.about_privacy).performClick();
        assertTrue(started(about).getStringExtra("url").endsWith("#/secret"));
    }

    @Test
    public void theAlmanacScreenShowsTheServersDayForItsOffset() throws Exception {
        SettingsActivity settings = launch(SettingsActivity.class, null);
        // Starts the screen for three days after today. The expected date is rebuilt from the
        // device clock with Calendar.add, so it still holds across month and year ends. waitFor
        // holds the checks until the almanac text is filled in.
        YellowCalendarActivity.Companion.start(settings, 3);
        YellowCalendarActivity screen = launch(YellowCalendarActivity.class, started(settings));
        waitFor(() -> text(screen, R.id.txt_yellow_almanac).length() > 0);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime());
        assertEquals(date, text(screen, R.id.txt_yellow_date));
        assertEquals(HomeTest.almanac(date), text(screen, R.id.txt_yellow_almanac));
    }
}
