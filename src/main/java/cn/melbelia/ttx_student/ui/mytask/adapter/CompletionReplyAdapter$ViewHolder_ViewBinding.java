/*
 * Binds the single answer field of a CompletionReplyAdapter.ViewHolder by id and fails if the row
 * lacks it. unbind nulls that field, and a second unbind throws because target is already cleared.
 */
package cn.melbelia.ttx_student.ui.mytask.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class CompletionReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompletionReplyAdapter.ViewHolder target;

  @UiThread
  public CompletionReplyAdapter$ViewHolder_ViewBinding(CompletionReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing.
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletionReplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEt = null;
  }
}
