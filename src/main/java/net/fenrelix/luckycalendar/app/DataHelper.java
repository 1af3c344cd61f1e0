/*
 * Reads and writes a few values in the private preferences file "lucky_calendar", looked up
 * through AppContext on every call, so AppContext must be set up before any of these methods run.
 */
package net.fenrelix.luckycalendar.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fenrelix.luckycalendar.common.AppContext;

/**
 * Values kept between starts: the located district, street and city code, and the holidays.
 */
public class DataHelper {

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("lucky_calendar", Context.MODE_PRIVATE);
    }

    public static String getDistrict() {
        // Each string getter gives an empty string when nothing has been saved yet.
        return prefs().getString("district", "");
    }

    public static String getStreet() {
        return prefs().getString("street", "");
    }

    public static String getCityCode() {
        return prefs().getString("city_code", "");
    }

    public static void saveLocation(String district, String street, String cityCode) {
        // apply writes to disk in the background, but the getters see the new values at once.
        prefs().edit().putString("district", district).putString("street", street)
                .putString("city_code", cityCode).apply();
    }

    /**
     * Null until holidays have been saved.
     */
    public static JsonObject getHolidays() {
        String json = prefs().getString("holidays", null);
        // The holidays are kept as JSON text; stored text that is not a JSON object makes
        // getAsJsonObject throw.
        return json == null ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    public static void saveHolidays(JsonObject holidays) {
        prefs().edit().putString("holidays", holidays.toString()).apply();
    }
}
