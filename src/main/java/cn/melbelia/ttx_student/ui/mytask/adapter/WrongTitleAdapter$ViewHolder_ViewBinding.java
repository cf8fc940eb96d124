/*
 * Binds the five text views of one mistake row into a WrongTitleAdapter.ViewHolder by id and
 * releases them once on unbind.
 */
package cn.melbelia.ttx_student.ui.mytask.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class WrongTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongTitleAdapter.ViewHolder target;

  @UiThread
  public WrongTitleAdapter$ViewHolder_ViewBinding(WrongTitleAdapter.ViewHolder target, View source) {
    this.target = target;

    // These lookups are required: if the row layout lacks an id or the view is not a TextView,
    // binding fails here with the field named in the message.
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTitleAdapter.ViewHolder target = this.target;
    // Once target is null every later unbind throws, so the holder's fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClass = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvStatus = null;
  }
}
