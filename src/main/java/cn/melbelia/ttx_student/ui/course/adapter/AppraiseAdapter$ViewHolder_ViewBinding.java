/*
 * Binds one review row's name, five star images, content, date and reply views to
 * AppraiseAdapter.ViewHolder fields, and nulls the same nine fields on unbind. Each lookup fails
 * with an exception if the row layout lacks the id or holds another widget type, so the row layout
 * must keep all nine ids. The row view is passed in as source, and a second unbind throws because
 * target was already cleared.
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

public class AppraiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppraiseAdapter.ViewHolder target;

  @UiThread
  public AppraiseAdapter$ViewHolder_ViewBinding(AppraiseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    // The stars are bound from iv_05 down to iv_01; the order does not matter, since each lookup
    // is independent.
    target.mIv05 = Utils.findRequiredViewAsType(source, R.id.iv_05, "field 'mIv05'", ImageView.class);
    target.mIv04 = Utils.findRequiredViewAsType(source, R.id.iv_04, "field 'mIv04'", ImageView.class);
    target.mIv03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'mIv03'", ImageView.class);
    target.mIv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'mIv02'", ImageView.class);
    target.mIv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'mIv01'", ImageView.class);
    target.mItemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mItemContent'", TextView.class);
    target.mItemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'mItemDate'", TextView.class);
    target.mItemReply = Utils.findRequiredViewAsType(source, R.id.item_reply, "field 'mItemReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemName = null;
    target.mIv05 = null;
    target.mIv04 = null;
    target.mIv03 = null;
    target.mIv02 = null;
    target.mIv01 = null;
    target.mItemContent = null;
    target.mItemDate = null;
    target.mItemReply = null;
  }
}
