/*
 * Binds TeacherActivity's header and pager views by id and routes clicks on the back arrow, the
 * follow row and the QR icon to its onViewClicked, which tells them apart by view id. The three
 * clickable views are also kept in fields, so unbind can detach their listeners as well as null
 * the activity's fields. Construction must run on the UI thread after the layout is inflated,
 * since a missing id or a wrong view type stops binding with an exception.
 */
package cn.melbelia.ttx_student.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.library.widget.CircleImageView;

public class TeacherActivity_ViewBinding implements Unbinder {
  private TeacherActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View backView;
  private View attenView;
  private View qrcodeView;

  @UiThread
  public TeacherActivity_ViewBinding(TeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherActivity_ViewBinding(final TeacherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; castView then checks the type, so changing the
    // layout to another widget class surfaces here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable step, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvAtten = Utils.findRequiredViewAsType(source, R.id.iv_atten, "field 'mIvAtten'", ImageView.class);
    target.mTvAtten = Utils.findRequiredViewAsType(source, R.id.tv_atten, "field 'mTvAtten'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_atten, "field 'mLlAtten' and method 'onViewClicked'");
    target.mLlAtten = Utils.castView(view, R.id.ll_atten, "field 'mLlAtten'", LinearLayout.class);
    attenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrcode' and method 'onViewClicked'");
    target.mIvQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mStl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mStl'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mLlToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'mLlToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvAtten = null;
    target.mTvAtten = null;
    target.mLlAtten = null;
    target.mIvQrcode = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mStl = null;
    target.mVp = null;
    target.mLlToolbar = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity. A second unbind throws, since target is already null.
    backView.setOnClickListener(null);
    backView = null;
    attenView.setOnClickListener(null);
    attenView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
  }
}
