// Stand-in for Android-PickerView (com.bigkoo.pickerview): a date/time picker with wheels for year,
// month, day, hour, minute and second (shown as the type flags say), starting at the given date and
// kept inside the given range; confirm reports the chosen Date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] wheel = new NumberPicker[6];
    private final Calendar start, end;

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, ViewGroup decorView,
                          boolean[] type, Calendar date, Calendar start, Calendar end) {
        super(context, title, decorView, false);
        this.listener = listener;
        this.start = start != null ? start : at(1900, 0, 1);
        this.end = end != null ? end : at(2100, 11, 31);
        Calendar c = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        clamp(c);
        for (int i = 0; i < 6; i++) {
            wheel[i] = addWheel();
            wheel[i].setVisibility(type == null || (i < type.length && type[i]) ? View.VISIBLE : View.GONE);
            wheel[i].setOnValueChangedListener((p, o, n) -> fixDays());
        }
        range(0, this.start.get(Calendar.YEAR), this.end.get(Calendar.YEAR));
        range(1, 1, 12);
        range(3, 0, 23);
        range(4, 0, 59);
        range(5, 0, 59);
        wheel[0].setValue(c.get(Calendar.YEAR));
        wheel[1].setValue(c.get(Calendar.MONTH) + 1);
        fixDays();
        wheel[2].setValue(c.get(Calendar.DAY_OF_MONTH));
        for (int i = 3; i < 6; i++) {
            wheel[i].setValue(c.get(FIELDS[i]));
        }
    }

    private static Calendar at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private void range(int i, int min, int max) {
        wheel[i].setMinValue(min);
        wheel[i].setMaxValue(max);
    }

    private void clamp(Calendar c) {
        if (c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        }
        if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Keeps the day wheel within the chosen month's length. */
    private void fixDays() {
        Calendar c = at(wheel[0].getValue(), wheel[1].getValue() - 1, 1);
        range(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onConfirm(View confirmButton) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheel[0].getValue(), wheel[1].getValue() - 1, wheel[2].getValue(),
                wheel[3].getValue(), wheel[4].getValue(), wheel[5].getValue());
        clamp(c);
        if (listener != null) {
            listener.onTimeSelect(c.getTime(), confirmButton);
        }
    }
}
