/*
 * Builds a dialog with a cancel, title and submit bar above a row of NumberPicker wheels.
 * Subclasses add wheels through addWheel and fill them through setWheelItems, and a submit tap
 * calls returnData and then dismisses the dialog. This stub always uses a Dialog and NumberPicker.
 * Android-PickerView instead draws its own WheelView and, outside dialog mode, attaches its layout
 * to the activity's decor view.
 */
package com.bigkoo.pickerview.view;

/*
 * Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview, not served by any
 * registry): a Dialog with a title bar (cancel, title, submit) above a row of plain
 * android.widget.NumberPicker wheels. As a dialog (isDialog) it shows centred, otherwise it
 * sits at the bottom of the screen at full width.
 */

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final LinearLayout mWheels;
    private final LinearLayout mContentContainer;
    private final Dialog mDialog;

    protected BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        android.content.Context context = pickerOptions.context;
        int padding = dp(10);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(pickerOptions.bgColorTitle);
        TextView cancel = new TextView(context);
        cancel.setText(pickerOptions.textContentCancel);
        cancel.setTextColor(pickerOptions.textColorCancel);
        cancel.setTextSize(pickerOptions.textSizeSubmitCancel);
        cancel.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(pickerOptions.textContentTitle);
        title.setTextColor(pickerOptions.textColorTitle);
        title.setTextSize(pickerOptions.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        final TextView submit = new TextView(context);
        submit.setText(pickerOptions.textContentConfirm);
        submit.setTextColor(pickerOptions.textColorConfirm);
        submit.setTextSize(pickerOptions.textSizeSubmitCancel);
        submit.setPadding(padding, padding, padding, padding);
        titleBar.addView(cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mWheels = new LinearLayout(context);
        mWheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheels.setGravity(Gravity.CENTER);
        mWheels.setBackgroundColor(pickerOptions.bgColorWheel);

        mContentContainer = new LinearLayout(context);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mContentContainer.addView(mWheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout root = new FrameLayout(context);
        root.addView(mContentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                pickerOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(pickerOptions.cancelable);
        Window window = mDialog.getWindow();
        if (!pickerOptions.isDialog && window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                mDialog.dismiss();
            }
        });
    }

    /** Hands the current selection to the select listener (the submit button was tapped). */
    protected abstract void returnData(View submit);

    public void show() {
        mDialog.show();
    }

    /**
     * This is never null here, while the library creates its dialog only in dialog mode.
     */
    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return mContentContainer;
    }

    /** Adds one wheel with its label (beside it when isCenterLabel, else inside each item). */
    protected NumberPicker addWheel(String label) {
        android.content.Context context = mPickerOptions.context;
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker text size can only be set from Android 10, so textSizeContent has no effect
        // below it, unlike the library's wheels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        LinearLayout wheel = new LinearLayout(context);
        wheel.setOrientation(LinearLayout.HORIZONTAL);
        wheel.setGravity(Gravity.CENTER);
        wheel.addView(picker);
        if (mPickerOptions.isCenterLabel && label != null && label.length() > 0) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            labelView.setTextColor(mPickerOptions.textColorTitle);
            wheel.addView(labelView);
        }
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Puts the items (with the label appended unless it is shown beside the wheel) on a wheel. */
    protected void setWheelItems(NumberPicker picker, String[] items, String label, int selected, boolean cyclic) {
        String suffix = mPickerOptions.isCenterLabel || label == null ? "" : label;
        String[] shown = new String[Math.max(items.length, 1)];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = i < items.length ? items[i] + suffix : "";
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        picker.setValue(Math.max(0, Math.min(selected, shown.length - 1)));
        picker.setWrapSelectorWheel(cyclic);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mPickerOptions.context.getResources().getDisplayMetrics());
    }
}
