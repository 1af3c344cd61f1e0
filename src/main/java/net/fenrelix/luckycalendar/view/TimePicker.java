/*
 * A TimePickerBuilder preset to show year, month and day, plus hour and minute when withTime is
 * true; seconds are never shown.
 */
package net.fenrelix.luckycalendar.view;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * A date picker, with hours and minutes too when withTime is set.
 */
public class TimePicker extends TimePickerBuilder {

    public TimePicker(Context context, boolean withTime, OnTimeSelectListener listener) {
        super(context, listener);
        setType(new boolean[]{true, true, true, withTime, withTime, false});
    }
}
