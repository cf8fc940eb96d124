/*
 * Shows six NumberPicker wheels, chosen by the type array, and refills the day wheel when the year
 * or month moves. Unlike the library, years are fixed to 1900–2100, every wheel opens on the
 * current time and none wraps. So the builder's range, date and cyclic settings do not apply.
 */
package com.bigkoo.pickerview.view;

/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served by any
 * registry): NumberPicker wheels for year, month, day, hours, minutes and seconds, of which the
 * builder's type array picks the ones shown. It opens on the current time; the submit button
 * hands the chosen date to the OnTimeSelectListener.
 */

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    /** year, month, day, hours, minutes, seconds */
    private final NumberPicker[] mWheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar now = Calendar.getInstance();
        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == mWheels[0] || picker == mWheels[1]) {
                    fillDays(mWheels[2].getValue());
                }
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            }
        };
        for (int i = 0; i < mWheels.length; i++) {
            mWheels[i] = addWheel(LABELS[i]);
            mWheels[i].setOnValueChangedListener(changeListener);
            ((View) mWheels[i].getParent()).setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
        }
        setWheelItems(mWheels[0], numbers(START_YEAR, END_YEAR), LABELS[0], now.get(Calendar.YEAR) - START_YEAR, false);
        setWheelItems(mWheels[1], numbers(1, 12), LABELS[1], now.get(Calendar.MONTH), false);
        fillDays(now.get(Calendar.DAY_OF_MONTH) - 1);
        setWheelItems(mWheels[3], numbers(0, 23), LABELS[3], now.get(Calendar.HOUR_OF_DAY), false);
        setWheelItems(mWheels[4], numbers(0, 59), LABELS[4], now.get(Calendar.MINUTE), false);
        setWheelItems(mWheels[5], numbers(0, 59), LABELS[5], now.get(Calendar.SECOND), false);
    }

    /** The day wheel follows the length of the chosen month. */
    private void fillDays(int selected) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + mWheels[0].getValue(), mWheels[1].getValue(), 1);
        setWheelItems(mWheels[2], numbers(1, month.getActualMaximum(Calendar.DAY_OF_MONTH)),
                LABELS[2], selected, false);
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue() + 1,
                mWheels[3].getValue(), mWheels[4].getValue(), mWheels[5].getValue());
        return calendar.getTime();
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), submit);
        }
    }

    private static String[] numbers(int from, int to) {
        String[] numbers = new String[to - from + 1];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = String.valueOf(from + i);
        }
        return numbers;
    }
}
