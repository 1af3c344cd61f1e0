// Stand-in for the calendar view library's month view: it keeps the selected day (today at first)
// and the marked days, reports selections and year changes, and shows the selected day as text.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends TextView {
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectToday();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        select(selected.getYear(), selected.getMonth(), selected.getDay());
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        schemes = schemeDate;
        showMark();
    }

    /**
     * smoothScroll is ignored here; the library animates the move when it is true.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        selectToday();
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        select(year, month, day);
    }

    private void selectToday() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        select(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DATE));
    }

    private void select(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        boolean newYear = selected != null && selected.getYear() != year;
        selected = calendar;
        showMark();
        if (newYear && yearListener != null) yearListener.onYearChange(year);
        if (selectListener != null) selectListener.onCalendarSelect(calendar, false);
    }

    /** Gives the selected day its mark from the scheme map and shows both. */
    private void showMark() {
        Calendar mark = schemes.get(selected.toString());
        selected.setScheme(mark == null ? null : mark.getScheme());
        selected.setSchemeColor(mark == null ? 0 : mark.getSchemeColor());
        setText(String.format("%d-%02d-%02d %s", selected.getYear(), selected.getMonth(), selected.getDay(),
                mark == null ? "" : mark.getScheme()));
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no date range; the library calls it for days
         * outside its range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
