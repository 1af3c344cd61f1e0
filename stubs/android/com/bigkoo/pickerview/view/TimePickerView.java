// Stand-in for the picker library's dialog: Android's date picker (and time picker when hours or
// minutes are shown) in a dialog whose OK button reports the chosen time.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean withTime;
    private Calendar date = Calendar.getInstance();

    /**
     * The library builds this view from the options of a TimePickerBuilder, whereas this stub
     * takes only the context, the listener and whether hours and minutes are shown.
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean withTime) {
        this.context = context;
        this.listener = listener;
        this.withTime = withTime;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
        layout.addView(datePicker);
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(date.get(Calendar.MINUTE));
        if (withTime) layout.addView(timePicker);
        new AlertDialog.Builder(context).setView(layout).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            withTime ? timePicker.getHour() : 0, withTime ? timePicker.getMinute() : 0, 0);
                    listener.onTimeSelect(chosen.getTime(), layout);
                }).show();
    }
}
