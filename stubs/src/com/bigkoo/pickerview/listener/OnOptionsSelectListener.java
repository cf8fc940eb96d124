package com.bigkoo.pickerview.listener;

/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview, not served by
 * any registry): told the chosen option indexes when the submit button is tapped.
 */

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
