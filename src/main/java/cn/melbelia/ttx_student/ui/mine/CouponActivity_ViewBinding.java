/*
 * Fills CouponActivity's tab strip mStl and pager mVp by id, and throws if either view is absent
 * or of another type; unbind clears both fields. The one-argument constructor searches the whole
 * window, so it finds these views only after the activity's content view is set.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the tab strip and the pager of CouponActivity from the activity's decor view.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // The decor view is the window's root, so ids from the activity's own layout are found beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    target.mStl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mStl'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws above instead of running again.
    this.target = null;

    target.mStl = null;
    target.mVp = null;
  }
}
