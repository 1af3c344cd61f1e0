/*
 * Tells whether a Date falls on today by passing its millis to DateUtils.isToday.
 */
package net.fenrelix.luckycalendar.utils;

import java.util.Date;

import net.fenrelix.tgwebview.utils.DateUtils;

public class TimeUtils {

    public static boolean isToday(Date date) {
        return DateUtils.isToday(date.getTime());
    }
}
