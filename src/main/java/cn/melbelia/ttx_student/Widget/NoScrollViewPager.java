/*
 * Extends ViewPager so that page swiping obeys the isScroll flag, which starts false. While it is
 * false, onInterceptTouchEvent returns false so touches go to the child views, and onTouchEvent
 * claims each touch without handing it to ViewPager, so no drag happens. Calling setScroll(true)
 * restores the inherited handling for later events.
 */
package cn.melbelia.ttx_student.Widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched on and off; swiping is off by default.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean isScroll;
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(isScroll){
            return super.onInterceptTouchEvent(ev);
        }else{
            return false;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(isScroll){
            return super.onTouchEvent(ev);
        }else{
            return true;
        }
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }
}
