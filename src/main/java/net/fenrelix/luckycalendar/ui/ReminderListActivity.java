/*
 * Lets the user add reminders and see every stored one. onCreate wires the time label and the save
 * button to onClick, then shows the chosen time and builds the list. Picking a time replaces the
 * shared time field and refreshes its label. Saving stores a Reminder built from the trimmed title
 * and that time, rebuilds the list from ReminderHelper, and posts an EventBus MessageEvent so
 * other screens can react.
 */
package net.fenrelix.luckycalendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.fenrelix.luckycalendar.R;
import net.fenrelix.luckycalendar.model.MessageEvent;
import net.fenrelix.luckycalendar.model.db.Reminder;
import net.fenrelix.luckycalendar.model.db.ReminderHelper;
import net.fenrelix.luckycalendar.view.ReminderItemView;
import net.fenrelix.luckycalendar.view.TimePicker;

import org.greenrobot.eventbus.EventBus;

/**
 * All reminders, and a form that adds one: a title and a time, now unless another is picked.
 */
public class ReminderListActivity extends BaseActivity implements View.OnClickListener {
    EditText edtTitle;
    TextView txtTime;
    LinearLayout lyList;
    /**
     * The time the next reminder gets. It starts at the moment the screen is created and is not
     * reset after a save, so consecutive saves reuse it until another time is picked.
     */
    Date time = new Date();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReminderListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_list);
        edtTitle = findViewById(R.id.edt_reminder_title);
        txtTime = findViewById(R.id.txt_reminder_time);
        lyList = findViewById(R.id.ly_reminder_list);
        txtTime.setOnClickListener(this);
        findViewById(R.id.btn_reminder_save).setOnClickListener(this);
        // showTime has to come after the findViewById calls because it writes to txtTime.
        showTime();
        loadReminders();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_reminder_time) {
            // The picker shows date and time columns. Its callback overwrites time and redraws the
            // label, so the next save uses the picked value.
            TimePickerView picker = new TimePicker(this, true, (date, v) -> {
                time = date;
                showTime();
            }).build();
            // Opens the picker on the currently chosen time rather than on now.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time);
            picker.setDate(calendar);
            picker.show();
        } else if (view.getId() == R.id.btn_reminder_save) {
            String title = edtTitle.getText().toString().trim();
            // A blank or whitespace-only title shows a toast and returns before anything is saved
            // or posted.
            if (title.isEmpty()) {
                ToastUtils.showShort("请输入提醒内容");
                return;
            }
            ReminderHelper.saveReminder(new Reminder(title, time.getTime()));
            // Clearing the title and rebuilding the list come before the post, so this screen is
            // already current when listeners hear of the new reminder.
            edtTitle.setText("");
            loadReminders();
            EventBus.getDefault().post(new MessageEvent(101));
        }
    }

    void showTime() {
        txtTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(time));
    }

    void loadReminders() {
        // Clears the old rows first; otherwise each save would append the whole list again below
        // the previous copy.
        lyList.removeAllViews();
        for (Reminder reminder : ReminderHelper.findAllReminders()) {
            ReminderItemView itemView = new ReminderItemView(this);
            itemView.setReminder(reminder);
            lyList.addView(itemView);
        }
    }
}
