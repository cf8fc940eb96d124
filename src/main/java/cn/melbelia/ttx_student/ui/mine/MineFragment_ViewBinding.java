/*
 * Binds MineFragment's views to its fields and routes taps on nine row layouts to the fragment's
 * onViewClicked. The constructor runs once per bound view hierarchy: it looks up five display
 * views (an image and four texts) and nine clickable LinearLayouts, then gives each row a
 * debounced listener. Each row's View is also kept in a field of this class, because unbind needs
 * it to detach the listener again. unbind nulls all fourteen fragment fields, removes the nine
 * listeners, and may be called only once per binding.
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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a second call.
   */
  private MineFragment target;

  /**
   * Each of the nine View fields below keeps one clickable row so unbind can remove its listener.
   * Each anonymous listener captures target, so without this the views would keep reaching the
   * fragment after unbinding.
   */
  private View view2131296904;

  private View view2131296878;

  private View view2131296858;

  private View view2131296859;

  private View view2131296870;

  private View view2131296906;

  private View view2131296863;

  private View view2131296875;

  private View view2131296894;

  /**
   * Must run on the UI thread; source is the root to search. Each findRequiredView call throws,
   * naming the field in its message, when the id is missing from source, so binding stops at the
   * first absent view rather than leaving a null field behind.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable row: found untyped, cast into the fragment field, stored here,
    // then given a listener.
    View view;
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    // Lookup and cast are split because the same view serves both a field and onViewClicked; the
    // description names both uses so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.ll_user_data, "field 'mLlUserData' and method 'onViewClicked'");
    target.mLlUserData = Utils.castView(view, R.id.ll_user_data, "field 'mLlUserData'", LinearLayout.class);
    view2131296904 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still being handled, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine rows call the same onViewClicked; the fragment tells them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    target.mTvMassege = Utils.findRequiredViewAsType(source, R.id.tv_massege, "field 'mTvMassege'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_massege, "field 'mLlMassege' and method 'onViewClicked'");
    target.mLlMassege = Utils.castView(view, R.id.ll_massege, "field 'mLlMassege'", LinearLayout.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'mLlClass' and method 'onViewClicked'");
    target.mLlClass = Utils.castView(view, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mLlCollect' and method 'onViewClicked'");
    target.mLlCollect = Utils.castView(view, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'mLlFriend' and method 'onViewClicked'");
    target.mLlFriend = Utils.castView(view, R.id.ll_friend, "field 'mLlFriend'", LinearLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'mLlWallet' and method 'onViewClicked'");
    target.mLlWallet = Utils.castView(view, R.id.ll_wallet, "field 'mLlWallet'", LinearLayout.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
    target.mLlCoupon = Utils.castView(view, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'mLlInvite' and method 'onViewClicked'");
    target.mLlInvite = Utils.castView(view, R.id.ll_invite, "field 'mLlInvite'", LinearLayout.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting' and method 'onViewClicked'");
    target.mLlSetting = Utils.castView(view, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unread badge gets no listener, so it needs no stored View for unbind.
    target.mTvUnRead = Utils.findRequiredViewAsType(source, R.id.tv_massage_unread, "field 'mTvUnRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind call throw
    // instead of working on cleared state.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mLlUserData = null;
    target.mTvMassege = null;
    target.mLlMassege = null;
    target.mLlClass = null;
    target.mLlCollect = null;
    target.mLlFriend = null;
    target.mLlWallet = null;
    target.mLlCoupon = null;
    target.mLlInvite = null;
    target.mLlSetting = null;
    target.mTvUnRead = null;

    // Clearing the listeners matters as much as nulling the fields, since each listener still
    // holds the fragment through target.
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
  }
}
