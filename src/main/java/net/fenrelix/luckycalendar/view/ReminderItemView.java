/*
 * A row view for one reminder. The constructor inflates layout_reminder_item into itself, and
 * setReminder fills its two text views.
 */
package net.fenrelix.luckycalendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.fenrelix.luckycalendar.R;
import net.fenrelix.luckycalendar.model.db.Reminder;

/**
 * One reminder row: its day and time (MM-dd HH:mm), then its title.
 */
public class ReminderItemView extends LinearLayout {

    public ReminderItemView(Context context) {
        super(context);
        // attachToRoot true makes the inflated views children of this LinearLayout, so
        // findViewById on it finds them.
        LayoutInflater.from(context).inflate(R.layout.layout_reminder_item, this, true);
    }

    /**
     * Month and day come first, two digits each, then the 24-hour time, in the default zone; no
     * year is shown.
     */
    public void setReminder(Reminder reminder) {
        ((TextView) findViewById(R.id.txt_reminder_time)).setText(
                new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(reminder.getTime())));
        ((TextView) findViewById(R.id.txt_reminder_title)).setText(reminder.getTitle());
    }
}
