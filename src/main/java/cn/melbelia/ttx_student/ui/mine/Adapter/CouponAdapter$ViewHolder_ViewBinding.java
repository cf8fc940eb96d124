/*
 * Wires the four views of a coupon row into a CouponAdapter.ViewHolder and later clears them. The
 * constructor looks up each id inside source and stores the view in the matching holder field.
 * unbind drops the holder reference first and then nulls those fields, so each binding can be
 * cleared only once.
 */
package cn.melbelia.ttx_student.ui.mine.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'mItemNum'", TextView.class);
    target.mItemCondition = Utils.findRequiredViewAsType(source, R.id.item_condition, "field 'mItemCondition'", TextView.class);
    target.mItemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'mItemDate'", TextView.class);
    target.mItemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mItemBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of clearing fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemNum = null;
    target.mItemCondition = null;
    target.mItemDate = null;
    target.mItemBg = null;
  }
}
