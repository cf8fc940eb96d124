/*
 * Binds ShareCourseDialog's six clickable views. Each one is found under the given source view,
 * cast into its matching field and given a debouncing click listener that forwards to
 * onViewClicked, which tells the rows apart by id. A private reference to each view is kept
 * alongside the dialog field, so unbind can still reach the views to remove their listeners after
 * the dialog's fields are nulled. unbind may run once; a second call throws.
 */
package cn.melbelia.ttx_student.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class ShareCourseDialog_ViewBinding implements Unbinder {
  private ShareCourseDialog target;

  /**
   * Kept so unbind can detach this view's listener; the five fields below play the same role for
   * their views.
   */
  private View weiboView;

  private View qzoneView;

  private View wechatView;

  private View friendView;

  private View qqView;

  private View cancelView;

  @UiThread
  public ShareCourseDialog_ViewBinding(ShareCourseDialog target) {
    // Delegates with the decor view, which holds the bound views only after the dialog's
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCourseDialog_ViewBinding(final ShareCourseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the source view's
    // tree. A layout missing any of these six views therefore fails at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.ll_weibo, "field 'mLlWeibo' and method 'onViewClicked'");
    target.mLlWeibo = Utils.castView(view, R.id.ll_weibo, "field 'mLlWeibo'", LinearLayout.class);
    weiboView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a quick double tap on a row sends a single callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qzone, "field 'mLlQzone' and method 'onViewClicked'");
    target.mLlQzone = Utils.castView(view, R.id.ll_qzone, "field 'mLlQzone'", LinearLayout.class);
    qzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
    target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'mLlFriend' and method 'onViewClicked'");
    target.mLlFriend = Utils.castView(view, R.id.ll_friend, "field 'mLlFriend'", LinearLayout.class);
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'mLlQq' and method 'onViewClicked'");
    target.mLlQq = Utils.castView(view, R.id.ll_qq, "field 'mLlQq'", LinearLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel goes through the same onViewClicked entry as the share rows, and the switch there
    // picks cancel() for this id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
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
    ShareCourseDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before clearing the fields makes any later unbind hit the check above.
    this.target = null;

    target.mLlWeibo = null;
    target.mLlQzone = null;
    target.mLlWechat = null;
    target.mLlFriend = null;
    target.mLlQq = null;
    target.mTvCancel = null;

    // Each listener holds the dialog through target, so removing them lets the dialog be collected
    // even if the views outlive the binding.
    weiboView.setOnClickListener(null);
    weiboView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
