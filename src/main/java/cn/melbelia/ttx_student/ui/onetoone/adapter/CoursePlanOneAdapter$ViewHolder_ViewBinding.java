/*
 * Binds the three views of one CoursePlanOneAdapter row holder by id: the time text, the radio
 * image and the state text. unbind nulls those fields again and throws IllegalStateException if it
 * is called a second time.
 */
package cn.melbelia.ttx_student.ui.onetoone.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class CoursePlanOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoursePlanOneAdapter.ViewHolder target;

  @UiThread
  public CoursePlanOneAdapter$ViewHolder_ViewBinding(CoursePlanOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class. A layout mismatch therefore fails as soon as the holder is created.
    target.mItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mItemTime'", TextView.class);
    target.mItemIv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'mItemIv'", ImageView.class);
    target.mItemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'mItemState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePlanOneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes a repeated unbind throw.
    this.target = null;

    target.mItemTime = null;
    target.mItemIv = null;
    target.mItemState = null;
  }
}
