/*
 * Date helpers built on SimpleDateFormat in the default locale and zone, creating a new formatter
 * on each call.
 */
package net.fenrelix.tgwebview.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static boolean isToday(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // Compares yyyyMMdd texts, so 23:59 and 00:01 of the next day count as different days
        // though they are two minutes apart.
        return format.format(new Date(millis)).equals(format.format(new Date()));
    }

    /**
     * Null when the text does not match the pattern.
     */
    public static Date string2Date(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
