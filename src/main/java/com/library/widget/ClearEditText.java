/*
 * Edit text that shows a drawn clear button as its right compound drawable while it has focus and
 * text, and empties the text when a touch ends on that button. updateClearIcon runs on
 * construction, on focus change and on text change, and sets or removes the button while keeping
 * the other compound drawables. ClearDrawable paints the button.
 */
package com.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框: 有焦点且有内容时右侧显示清除按钮, 点击清空内容
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18 dp in px, rounded: at density 2 this is 36.5, truncated to 36.
        int size = (int) (getResources().getDisplayMetrics().density * 18 + 0.5f);
        mClearDrawable = new ClearDrawable(size);
        // setCompoundDrawables uses the drawable's existing bounds, so they must be set before it
        // is attached.
        mClearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger's release is checked, and only while the button is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The button zone lies between the right compound padding and the plain right padding.
            // Example: width 300, padding 10, button 36 and no drawable padding give x between 254
            // and 290.
            boolean touchClear = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (touchClear) {
                // Emptying the text triggers onTextChanged, which hides the button; the touch is
                // still passed to super below.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        // 父类构造方法中也会调用onTextChanged, 此时按钮还未创建
        if (mClearDrawable == null) {
            return;
        }
        boolean visible = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // The other three compound drawables are passed back unchanged, so only the right slot is
        // replaced.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    /**
     * 灰色圆形中一个白色叉
     */
    private static class ClearDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;
        private int mAlpha = 255;

        ClearDrawable(int size) {
            mSize = size;
            // At 36 px the stroke is 4 px; draw then uses a radius of 18 and arms of 8.1 px.
            mPaint.setStrokeWidth(size / 9f);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            mPaint.setColor(Color.LTGRAY);
            // setColor resets alpha to the color's own, so the stored alpha is applied again after
            // each setColor.
            mPaint.setAlpha(mAlpha);
            canvas.drawCircle(cx, cy, radius, mPaint);
            float arm = radius * 0.45f;
            mPaint.setColor(Color.WHITE);
            mPaint.setAlpha(mAlpha);
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, mPaint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mAlpha = alpha;
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Corners outside the circle stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
