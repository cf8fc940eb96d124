/*
 * Fills the mIv, mTvDate and mTvTitle fields of a MassegeAdapter.ViewHolder from a message row's
 * view tree, and empties them on unbind. The holder's build reads these fields, so they must be
 * filled before build runs.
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

public class MassegeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MassegeAdapter.ViewHolder target;

  @UiThread
  public MassegeAdapter$ViewHolder_ViewBinding(MassegeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassegeAdapter.ViewHolder target = this.target;
    // target is set to null just below, so a second unbind throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTvDate = null;
    target.mTvTitle = null;
  }
}
