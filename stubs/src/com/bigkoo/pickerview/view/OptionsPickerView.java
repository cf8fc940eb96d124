/*
 * Shows one wheel for a flat list, or two linked wheels where the second is refilled from the
 * sub-list of the first wheel's item. The listeners always get 0 for the third index, since this
 * stub has no third wheel as the library has.
 */
package com.bigkoo.pickerview.view;

/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served by any
 * registry): one NumberPicker for a flat list, or two linked ones for a list and its sub-lists
 * (the second wheel shows the sub-list of the first wheel's item). The submit button hands the
 * chosen indexes to the OnOptionsSelectListener.
 */

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mWheel1 = addWheel(pickerOptions.label1);
        mWheel2 = addWheel(pickerOptions.label2);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mOptions2Items != null) {
                    fillWheel2(mPickerOptions.isRestoreItem ? 0 : mWheel2.getValue());
                }
                notifyChanged();
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                notifyChanged();
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        setWheelItems(mWheel1, texts(options1Items), mPickerOptions.label1,
                mPickerOptions.option1, mPickerOptions.cyclic1);
        ((View) mWheel2.getParent()).setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        if (options2Items != null) {
            fillWheel2(mPickerOptions.option2);
        }
    }

    private void fillWheel2(int selected) {
        int option1 = mWheel1.getValue();
        List<T> items = option1 < mOptions2Items.size() ? mOptions2Items.get(option1) : null;
        setWheelItems(mWheel2, texts(items), mPickerOptions.label2, selected, mPickerOptions.cyclic2);
    }

    private void notifyChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    mWheel1.getValue(), mOptions2Items == null ? 0 : mWheel2.getValue(), 0);
        }
    }

    @Override
    protected void returnData(View submit) {
        // An empty list leaves nothing to choose.
        if (mPickerOptions.optionsSelectListener != null && mOptions1Items != null && !mOptions1Items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    mWheel1.getValue(), mOptions2Items == null ? 0 : mWheel2.getValue(), 0, submit);
        }
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        return texts;
    }
}
