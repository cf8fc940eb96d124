/*
 * Finds four TextViews in the given root view and assigns them to the fragment's fields; unbind
 * sets those fields back to null. The target is cleared on the first unbind, so a second call
 * throws.
 */
package cn.melbelia.ttx_student.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class IntroductionFrafment_ViewBinding implements Unbinder {
  private IntroductionFrafment target;

  @UiThread
  public IntroductionFrafment_ViewBinding(IntroductionFrafment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or if the view found there is
    // not a TextView.
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBrithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'mTvBrithday'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is marked cleared before the fields are nulled, so any later call fails at the
    // null check.
    IntroductionFrafment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSex = null;
    target.mTvBrithday = null;
    target.mTvCity = null;
    target.mTvIntroduction = null;
  }
}
