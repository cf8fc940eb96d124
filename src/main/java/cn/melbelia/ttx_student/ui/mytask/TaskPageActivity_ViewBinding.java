/*
 * Connects TaskPageActivity's view fields to the views in its layout and routes taps on the fl_up
 * and fl_down areas to its onClick. The constructor looks up each required view by id and assigns
 * the typed fields. It also installs debouncing listeners and keeps their views so unbind can
 * detach them. unbind may run once: it clears the target reference, nulls every bound field and
 * removes both listeners.
 */
package cn.melbelia.ttx_student.ui.mytask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class TaskPageActivity_ViewBinding implements Unbinder {
  private TaskPageActivity target;

  private View view2131296666;

  private View view2131296662;

  @UiThread
  public TaskPageActivity_ViewBinding(TaskPageActivity target) {
    // Without an explicit root, the activity's decor view is searched, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskPageActivity_ViewBinding(final TaskPageActivity target, View source) {
    this.target = target;

    View view;
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mIvUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'mIvUp'", ImageView.class);
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // Both click areas share one handler, which tells them apart by view id; the debouncing
    // wrapper ignores taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.fl_up, "method 'onClick'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_down, "method 'onClick'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskPageActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mIvUp = null;
    target.mIvDown = null;
    target.mTvCommit = null;
    target.mTvRight = null;

    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
  }
}
