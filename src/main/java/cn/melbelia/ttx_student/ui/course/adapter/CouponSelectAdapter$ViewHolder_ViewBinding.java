/*
 * Connects CouponSelectAdapter.ViewHolder's background image and three text fields to the views of
 * one inflated coupon row. The constructor finds each view by id and type under the source view.
 * unbind nulls the stored holder and then each field. Calling unbind a second time throws
 * IllegalStateException.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class CouponSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind. A null value marks the binding as released.
     */
    private CouponSelectAdapter.ViewHolder target;

    @UiThread
    public CouponSelectAdapter$ViewHolder_ViewBinding(CouponSelectAdapter.ViewHolder target, View source) {
        this.target = target;

        // The background is bound as an ImageView, because the adapter swaps its image resource
        // depending on whether the coupon is usable.
        target.mItemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mItemBg'", ImageView.class);
        target.mItemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'mItemNum'", TextView.class);
        target.mItemCondition = Utils.findRequiredViewAsType(source, R.id.item_condition, "field 'mItemCondition'", TextView.class);
        target.mItemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'mItemDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponSelectAdapter.ViewHolder target = this.target;
        // Checked before any clearing, so a repeated unbind changes nothing and throws instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemBg = null;
        target.mItemNum = null;
        target.mItemCondition = null;
        target.mItemDate = null;
    }
}
