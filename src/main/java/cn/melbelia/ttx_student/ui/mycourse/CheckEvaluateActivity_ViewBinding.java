/*
 * Butter Knife binding for the evaluation viewer. It finds each required view by id under the
 * source view, casts it and stores it in the activity's package-private field. unbind nulls those
 * fields and can run only once per binding.
 */
package cn.melbelia.ttx_student.ui.mycourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class CheckEvaluateActivity_ViewBinding implements Unbinder {
  private CheckEvaluateActivity target;

  @UiThread
  public CheckEvaluateActivity_ViewBinding(CheckEvaluateActivity target) {
    // With no explicit source view, the window's decor view is used, so lookups cover the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckEvaluateActivity_ViewBinding(CheckEvaluateActivity target, View source) {
    this.target = target;

    // This throws if the id is missing or the view has the wrong type. The quoted description is
    // used in that error message.
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'mIv3'", ImageView.class);
    target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'mIv4'", ImageView.class);
    target.mIv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'mIv5'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckEvaluateActivity target = this.target;
    // target is nulled below, so a second unbind call lands here and throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mIv4 = null;
    target.mIv5 = null;
    target.mTv = null;
    target.mTvReply = null;
  }
}
