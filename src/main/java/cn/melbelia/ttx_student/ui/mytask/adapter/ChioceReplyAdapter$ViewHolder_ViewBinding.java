/*
 * Wires the three views of one choice row into a ChioceReplyAdapter.ViewHolder, then releases
 * them. The constructor looks up each view in the row by id and casts it to the field's type.
 * unbind then clears the holder's fields, and it can run only once per binding.
 */
package cn.melbelia.ttx_student.ui.mytask.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

import com.bridato.flexiblerichtextview.FlexibleRichTextView;

public class ChioceReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChioceReplyAdapter.ViewHolder target;

  @UiThread
  public ChioceReplyAdapter$ViewHolder_ViewBinding(ChioceReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", FlexibleRichTextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChioceReplyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTv = null;
    target.mLl = null;
  }
}
