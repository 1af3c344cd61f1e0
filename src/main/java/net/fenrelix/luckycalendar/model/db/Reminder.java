/*
 * Holds a title and a time that cannot change after construction; ReminderHelper writes both to
 * the reminder table and builds these from its rows.
 */
package net.fenrelix.luckycalendar.model.db;

/**
 * A reminder: its title and when it is due, in milliseconds.
 */
public class Reminder {
    private final String title;
    private final long time;

    public Reminder(String title, long time) {
        this.title = title;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }
}
