/*
 * Binds RechageActivity's amount field, the two payment-option icons and rows, and the recharge
 * button to views found under a root view. Clicks on the WeChat row, the Alipay row and the
 * recharge button all go to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. unbind clears every bound field and detaches the three listeners, and it may
 * run only once.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class RechageActivity_ViewBinding implements Unbinder {
  private RechageActivity target;

  /**
   * Holds the WeChat Pay row so that unbind can remove its click listener.
   */
  private View view2131296908;

  /**
   * Holds the Alipay row so that unbind can remove its click listener.
   */
  private View view2131296849;

  /**
   * Holds the recharge button so that unbind can remove its click listener.
   */
  private View view2131296446;

  @UiThread
  public RechageActivity_ViewBinding(RechageActivity target) {
    // The decor view is the root of the whole window, so every id in activity_rechage can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechageActivity_ViewBinding(final RechageActivity target, View source) {
    this.target = target;

    View view;
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mIvSelectWechatpay = Utils.findRequiredViewAsType(source, R.id.iv_select_wechatpay, "field 'mIvSelectWechatpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechatpay, "field 'mLlWechatpay' and method 'onViewClicked'");
    target.mLlWechatpay = Utils.castView(view, R.id.ll_wechatpay, "field 'mLlWechatpay'", LinearLayout.class);
    view2131296908 = view;
    // All three listeners call the same onViewClicked, which uses the view id to pick WeChat,
    // Alipay or recharge.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSelectAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'mIvSelectAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
    target.mLlAlipay = Utils.castView(view, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    RechageActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here rather than clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMoney = null;
    target.mIvSelectWechatpay = null;
    target.mLlWechatpay = null;
    target.mIvSelectAlipay = null;
    target.mLlAlipay = null;
    target.mBtnRecharge = null;

    // Detaching the listeners keeps the rows and button from calling into the activity after its
    // fields are cleared.
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
