package cn.melbelia.ttx_student.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

/**
 * Binds the date, title and content views of MassegeDtaileActivity. Each lookup throws if the id
 * is missing or the view is of another type.
 */
public class MassegeDtaileActivity_ViewBinding implements Unbinder {
  private MassegeDtaileActivity target;

  @UiThread
  public MassegeDtaileActivity_ViewBinding(MassegeDtaileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassegeDtaileActivity_ViewBinding(MassegeDtaileActivity target, View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassegeDtaileActivity target = this.target;
    // A second unbind throws. The fields are nulled so the views can be released along with the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvTitle2 = null;
    target.mTvContent = null;
  }
}
