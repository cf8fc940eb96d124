package com.bigkoo.pickerview.listener;

/*
 * Stand-in for Android-PickerView's OnOptionsSelectChangeListener (com.bigkoo.pickerview, not
 * served by any registry): told the option indexes each time a wheel moves.
 */

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
