/*
 * Binds MyWalletActivity's back icon, title, right icon, right text, balance text and recharge
 * button to views found under a root view. Clicks on the back icon, right icon and recharge button
 * all go to the activity's onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. unbind clears every bound field and detaches the three click listeners, and
 * it may run only once per binding.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Holds the back icon so that unbind can remove its click listener later.
   */
  private View view2131296790;

  /**
   * Holds the right-side icon so that unbind can remove its click listener.
   */
  private View view2131296805;

  /**
   * Holds the recharge button so that unbind can remove its click listener.
   */
  private View view2131296446;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296790 = view;
    // Passes each click to onViewClicked, which tells the three clickable views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onViewClicked'");
    target.mBtnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'", Button.class);
    view2131296446 = view;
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
    MyWalletActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here before anything is cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mTvMoney = null;
    target.mBtnRecharge = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // already cleared.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
