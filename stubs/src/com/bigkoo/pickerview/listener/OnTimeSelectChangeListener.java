package com.bigkoo.pickerview.listener;

/*
 * Stand-in for Android-PickerView's OnTimeSelectChangeListener (com.bigkoo.pickerview, not served
 * by any registry): told the date each time a wheel moves.
 */

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
