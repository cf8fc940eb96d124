/*
 * Wires UserDataActivity's profile screen for six rows: avatar, nickname, age, school, grade and
 * city. For each row it stores the display view and the row's LinearLayout in the activity's
 * fields and routes a click on the LinearLayout to onViewClicked. Each clickable layout is also
 * kept in one of the six view fields, so that unbind can remove its listener after clearing the
 * activity's fields. The binding can be built from the activity alone, using its window's decor
 * view as root, or from an explicit root view.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class UserDataActivity_ViewBinding implements Unbinder {
  private UserDataActivity target;

  /**
   * These six fields hold the clickable layouts only so that unbind can detach their listeners;
   * they are null after unbind.
   */
  private View view2131296853;

  private View view2131296881;

  private View view2131296848;

  private View view2131296892;

  private View view2131296872;

  private View view2131296857;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // The activity's window decor view is the root under which every id is looked up, so the
    // content view has to be in place before this runs or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // findRequiredView throws if ll_avatar is absent; castView then checks that the same view is a
    // LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'mLlAvatar' and method 'onViewClicked'");
    target.mLlAvatar = Utils.castView(view, R.id.ll_avatar, "field 'mLlAvatar'", LinearLayout.class);
    view2131296853 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. All six rows share onViewClicked, which receives the clicked view as its only
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining rows repeat the same pattern: a TextView for the value, then the clickable
    // LinearLayout with its listener.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'mLlNickname' and method 'onViewClicked'");
    target.mLlNickname = Utils.castView(view, R.id.ll_nickname, "field 'mLlNickname'", LinearLayout.class);
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'mLlAge' and method 'onViewClicked'");
    target.mLlAge = Utils.castView(view, R.id.ll_age, "field 'mLlAge'", LinearLayout.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'mLlSchool' and method 'onViewClicked'");
    target.mLlSchool = Utils.castView(view, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'mLlGrade' and method 'onViewClicked'");
    target.mLlGrade = Utils.castView(view, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'onViewClicked'");
    target.mLlCity = Utils.castView(view, R.id.ll_city, "field 'mLlCity'", LinearLayout.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of running again.
    this.target = null;

    target.mIvAvatar = null;
    target.mLlAvatar = null;
    target.mTvNickname = null;
    target.mLlNickname = null;
    target.mTvAge = null;
    target.mLlAge = null;
    target.mTvSchool = null;
    target.mLlSchool = null;
    target.mTvGrade = null;
    target.mLlGrade = null;
    target.mTvCity = null;
    target.mLlCity = null;

    // Listeners are removed through the stored layouts rather than looked up again, because the
    // activity's own references were nulled above.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
  }
}
