/*
 * Stores reminders in the SQLite file reminder.db at version 1. Each static call opens a new
 * helper and a writable database and closes it before returning, so no connection is held between
 * calls. find is the single query path: it selects title and time sorted ascending by time and
 * builds Reminder objects. findAllReminders passes no filter, and findReminderByDate passes a
 * half-open time range.
 */
package net.fenrelix.luckycalendar.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.fenrelix.luckycalendar.common.AppContext;

/**
 * The reminders table. Every list comes in time order.
 */
public class ReminderHelper extends SQLiteOpenHelper {

    private ReminderHelper(Context context) {
        super(context, "reminder.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is assigned by SQLite and is never read back; Reminder carries only title and time.
        db.execSQL("CREATE TABLE reminder (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static SQLiteDatabase open() {
        // On the first open of a new file, getWritableDatabase calls onCreate, which makes the
        // table.
        return new ReminderHelper(AppContext.get()).getWritableDatabase();
    }

    public static void saveReminder(Reminder reminder) {
        ContentValues values = new ContentValues();
        values.put("title", reminder.getTitle());
        values.put("time", reminder.getTime());
        // try-with-resources closes the database even when insert throws.
        try (SQLiteDatabase db = open()) {
            db.insert("reminder", null, values);
        }
    }

    public static List<Reminder> findAllReminders() {
        return find(null, null);
    }

    /**
     * The reminders due from that day's midnight to the next.
     */
    public static List<Reminder> findReminderByDate(Date date) {
        // Runs in the default time zone. For a date at 10:30 on some day, start becomes 00:00 of
        // that day; adding one DATE gives 00:00 of the next day, which rolls over month and year
        // ends and spans 23 or 25 hours on clock-change days.
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        day.add(Calendar.DATE, 1);
        // The bounds go in as text, but the column has INTEGER affinity, so SQLite compares them
        // as numbers; a reminder at exactly the next midnight falls on the next day.
        return find("time >= ? AND time < ?", new String[]{String.valueOf(start), String.valueOf(day.getTimeInMillis())});
    }

    private static List<Reminder> find(String selection, String[] args) {
        List<Reminder> list = new ArrayList<>();
        try (SQLiteDatabase db = open();
             Cursor cursor = db.query("reminder", new String[]{"title", "time"}, selection, args, null, null, "time")) {
            while (cursor.moveToNext()) {
                // Indexes 0 and 1 follow the projection order, title then time.
                list.add(new Reminder(cursor.getString(0), cursor.getLong(1)));
            }
        }
        return list;
    }
}
