package cn.melbelia.ttx_student.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

import com.library.widget.CircleImageView;

/**
 * Binds MembDetailActivity's views and routes clicks on tv_atten and tv_chat to onViewClicked. The
 * two clickable views are kept so unbind can detach their listeners.
 */
public class MembDetailActivity_ViewBinding implements Unbinder {
  private MembDetailActivity target;

  private View tvAttenView;
  private View tvChatView;

  @UiThread
  public MembDetailActivity_ViewBinding(MembDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembDetailActivity_ViewBinding(final MembDetailActivity target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same reference can be cast for the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_atten, "field 'mTvAtten' and method 'onViewClicked'");
    target.mTvAtten = Utils.castView(view, R.id.tv_atten, "field 'mTvAtten'", TextView.class);
    tvAttenView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'mTvChat' and method 'onViewClicked'");
    target.mTvChat = Utils.castView(view, R.id.tv_chat, "field 'mTvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MembDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTvName = null;
    target.mTvSchool = null;
    target.mTvAtten = null;
    target.mTvChat = null;

    // Listeners are removed because they capture target. Leaving them set would keep the activity
    // reachable from its views.
    tvAttenView.setOnClickListener(null);
    tvAttenView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
  }
}
