/*
 * End-to-end checks of the home screen against the server. They cover the almanac, weather, menu
 * grid, banner and holiday marks, and how BaseObserver maps failures. They also cover how location
 * readings, with and without an address, update home and the RxBus, and late weather after home is
 * gone. The last two tests cover the reminders of a picked day and reminders saved from
 * ReminderListActivity reaching home.
 */
package net.fenrelix.luckycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.fenrelix.luckycalendar.api.LuckyService;
import net.fenrelix.luckycalendar.api.callback.BaseObserver;
import net.fenrelix.luckycalendar.api.model.Response;
import net.fenrelix.luckycalendar.app.DataHelper;
import net.fenrelix.luckycalendar.model.db.Reminder;
import net.fenrelix.luckycalendar.model.db.ReminderHelper;
import net.fenrelix.luckycalendar.ui.MainActivity;
import net.fenrelix.luckycalendar.ui.ReminderListActivity;
import net.fenrelix.luckycalendar.ui.home.activity.YellowCalendarActivity;
import net.fenrelix.luckycalendar.ui.home.model.YellowCalendarResponse;
import net.fenrelix.luckycalendar.utils.RxBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class HomeTest extends AppTest {

    /** The almanac as the server computes it, in the app's words. */
    static String almanac(String date) {
        // almanac(null) sends an empty object, and the home test expects home to show that same
        // answer.
        JsonObject body = new JsonObject();
        if (date != null) body.addProperty("date", date);
        YellowCalendarResponse.Day day = LuckyService.INSTANCE.getLuckyApi().getYellowCalendar(
                RequestBody.create(MediaType.parse("application/json"), body.toString())).blockingFirst().getData().getCalendar().getDay();
        // Rebuilds the text in the same shape YellowCalendarActivity uses, so results can be
        // compared with screen text.
        return day.getTianGanDiZhiYear() + "年 " + day.getTianGanDiZhiMonth() + " " + day.getTianGanDiZhiDay() + "日[属" + day.getLYear() + "]";
    }

    static <T> String failure(Observable<Response<T>> call) {
        // A one-slot array lets the anonymous observer write the result. It stays success when
        // onFailure never runs.
        String[] result = {"success"};
        // blockingSubscribe delivers every callback on this thread before returning.
        call.blockingSubscribe(new BaseObserver<T>() {
            @Override
            public void onSuccess(T data) {
            }

            @Override
            public void onFailure(Throwable e, String code, String message) {
                result[0] = code + " " + message;
            }
        });
        return result[0];
    }

    static String reminders(MainActivity activity) {
        ViewGroup list = activity.findViewById(R.id.ly_reminder);
        StringBuilder titles = new StringBuilder();
        // A hidden list counts as empty; the loop stops at once unless the list is visible.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            titles.append(((TextView) list.getChildAt(i).findViewById(R.id.txt_reminder_title)).getText());
        }
        return titles.toString();
    }

    @Test
    public void homeShowsWhatTheServerSends() throws Exception {
        // Stores a district, a street and a city code before launch, so home starts with them.
        DataHelper.saveLocation("西湖区", "文三路", "330100");
        MainActivity activity = launch(MainActivity.class, null);
        RecyclerView grid = activity.findViewById(R.id.id_fragment_home_jgw_content);
        ImageView icon = activity.findViewById(R.id.iv_tmp_img);
        // Waits until the date, the temperature range, the four-item grid, the holidays and the
        // weather icon have all arrived, since they come in no fixed order.
        waitFor(() -> text(activity, R.id.txt_date).length() > 0 && text(activity, R.id.txt_tmp_scope).length() > 0
                && grid.getAdapter().getItemCount() == 4 && DataHelper.getHolidays() != null && icon.getDrawable() != null);
        assertEquals(almanac(null), text(activity, R.id.txt_date_desc));
        // Location, current temperature and range are joined with spaces so one assertion checks
        // all three.
        assertEquals("西湖区  文三路 8° 小雨 5°/10°", text(activity, R.id.tv_location) + " " + text(activity, R.id.txt_tmp)
                + " " + text(activity, R.id.txt_tmp_scope));
        assertEquals(2, ((BannerAdapter<?, ?>) ((Banner<?, ?>) activity.findViewById(R.id.ly_banner)).getAdapter()).getRealCount());

        CalendarView calendar = activity.findViewById(R.id.calendar_view);
        calendar.scrollToCalendar(2026, 10, 1, false);
        // Holiday data from the server marks calendar days as rest days or work days.
        assertEquals("假", calendar.getSelectedCalendar().getScheme());
        calendar.scrollToCalendar(2026, 10, 10, false);
        assertEquals("班", calendar.getSelectedCalendar().getScheme());

        activity.findViewById(R.id.txt_date_huangli).performClick();
        // The almanac entry starts YellowCalendarActivity. The first grid item starts a web page,
        // whose url extra is checked.
        assertEquals(YellowCalendarActivity.class.getName(), started(activity).getComponent().getClassName());
        grid.getChildAt(0).performClick();
        assertEquals("https://web.calendar.example/apps/calendar/index.html#/huangli", started(activity).getStringExtra("url"));
    }

    @Test
    public void failuresEndInOnFailure() {
        // An unknown config code comes back as code 1 with the server's message, and an HTTP 404
        // comes back as code -1; both arrive through onFailure.
        assertEquals("1 unknown code: nope", failure(LuckyService.INSTANCE.getLuckyApi().configGet(
                RequestBody.create(MediaType.parse("application/json"), "{\"code\":\"nope\"}"))));
        assertTrue(failure(LuckyService.INSTANCE.getUserApi().getUserConfig()).startsWith("-1 HTTP 404"));
    }

    @Test
    public void aFixAndItsAddressReachHome() throws Exception {
        MainActivity activity = launch(MainActivity.class, null);
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment home = fragments.getFragments().get(0);
        // Detaching and reattaching home rebuilds its view, so the RxBus check below shows whether
        // the earlier registration under the location tag was removed.
        fragments.beginTransaction().detach(home).commitNow();
        fragments.beginTransaction().attach(home).commitNow();
        locate(activity, "北京市", "朝阳区", "建国路");
        // The new city's weather has come through once the temperature reads 3°.
        waitFor(() -> text(activity, R.id.txt_tmp).equals("3°"));
        assertEquals("朝阳区  建国路", text(activity, R.id.tv_location));
        // Exactly one subject remains under the tag after the view was rebuilt.
        assertEquals(1, ((Map<?, List<?>>) ReflectionHelpers.getField(RxBus.get(), "subjects")).get("location_success_notic").size());

        locate(activity, "南京市", "鼓楼区", "中山路");
        // Idles for about half a second of looper turns. A second location reading must leave the
        // temperature as it was.
        for (int i = 0; i < 25; i++, Thread.sleep(20)) idle();
        assertEquals("3°", text(activity, R.id.txt_tmp));
    }

    @Test
    public void weatherAfterLeavingHomeIsDropped() {
        DataHelper.saveLocation("西湖区", "文三路", "330100");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TestScheduler io = new TestScheduler();
        // Background work now queues on a TestScheduler and runs only when triggerActions is
        // called.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        home.get().finish();
        // The location event is posted after finish and before destroy, so any work it queues
        // completes only after the activity is destroyed.
        RxBus.get().post("location_success_notic", true);
        idle();
        home.pause().stop().destroy();
        // The queued work runs now, after destroy. The test passes when nothing throws and
        // tearDown finds no RxJava error.
        io.triggerActions();
        idle();
    }

    @Test
    public void aFixWithoutAddressChangesNothing() throws Exception {
        MainActivity activity = launch(MainActivity.class, null);
        // With no city the geocoder returns nothing, so the location text keeps its two-space
        // default and no city code is stored.
        locate(activity, null, null, null);
        for (int i = 0; i < 25; i++, Thread.sleep(20)) idle();
        assertEquals("  ", text(activity, R.id.tv_location));
        assertEquals("", DataHelper.getCityCode());
    }

    @Test
    public void thePickedDayShowsItsRemindersAndTodayComesBack() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // A reminder for tomorrow must not show while home shows today.
        ReminderHelper.saveReminder(new Reminder("体检", tomorrow.getTimeInMillis()));
        MainActivity activity = launch(MainActivity.class, null);
        View today = activity.findViewById(R.id.bt_home_nav_jin);
        assertEquals("", reminders(activity));
        assertEquals(View.GONE, today.getVisibility());

        activity.findViewById(R.id.txt_title_date).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds a form whose first child is the DatePicker.
        ViewGroup form = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((DatePicker) form.getChildAt(0)).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("体检", reminders(activity));
        // The title switches to the picked year and two-digit month, and the back-to-today button
        // appears.
        assertEquals(String.format("%d年%02d月", tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1), text(activity, R.id.txt_title_date));
        assertEquals(View.VISIBLE, today.getVisibility());

        // Returning to today hides the button and the tomorrow reminder again.
        today.performClick();
        assertEquals("", reminders(activity));
        assertEquals(View.GONE, today.getVisibility());
    }

    @Test
    public void theListRefusesAnEmptyTitleAndSavedOnesReachHome() {
        MainActivity home = launch(MainActivity.class, null);
        ReminderListActivity list = launch(ReminderListActivity.class, null);
        list.findViewById(R.id.btn_reminder_save).performClick();
        idle();
        // An empty title shows exactly one toast and stores nothing.
        assertEquals(1, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
        assertTrue(ReminderHelper.findAllReminders().isEmpty());

        ((EditText) list.findViewById(R.id.edt_reminder_title)).setText("开会");
        list.findViewById(R.id.btn_reminder_save).performClick();
        // The list rebuilds at once with the new row, and home shows it with no looper idle in
        // between.
        assertEquals(1, ((ViewGroup) list.findViewById(R.id.ly_reminder_list)).getChildCount());
        assertEquals("开会", reminders(home));
    }
}
