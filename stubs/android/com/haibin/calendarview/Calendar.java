// Stand-in for the calendar view library's day model: a date with its mark text, colour and schemes.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class Calendar {
    private int year, month, day, schemeColor;
    private String scheme;
    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    /**
     * This stub gives no way to read added schemes back, unlike the library's Calendar, which
     * returns them from getSchemes.
     */
    public void addScheme(Scheme scheme) { schemes.add(scheme); }

    public void addScheme(int color, String text) {
        Scheme scheme = new Scheme();
        scheme.color = color;
        scheme.text = text;
        schemes.add(scheme);
    }

    @Override
    public String toString() {
        return String.format("%04d%02d%02d", year, month, day);
    }

    public static class Scheme {
        int color;
        String text;
    }
}
