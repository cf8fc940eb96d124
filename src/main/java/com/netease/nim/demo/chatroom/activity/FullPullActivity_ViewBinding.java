/*
 * Binds FullPullActivity's views. It looks up the video view and the close icon, stores them in
 * the activity's fields and gives the icon a debounced click listener that calls onViewClicked.
 * unbind clears these fields and the listener, and it can run only once per binding.
 */
package com.netease.nim.demo.chatroom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

import com.netease.nim.demo.video.NEVideoView;

public class FullPullActivity_ViewBinding implements Unbinder {
  private FullPullActivity target;

  /**
   * Holds the close view so that unbind can remove its click listener later.
   */
  private View view2131296797;

  @UiThread
  public FullPullActivity_ViewBinding(FullPullActivity target) {
    // Uses the window's decor view as the root, so the views are searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullPullActivity_ViewBinding(final FullPullActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or has the wrong type; the message names the field that could
    // not be bound.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", NEVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_full_close, "field 'ivFullClose' and method 'onViewClicked'");
    target.ivFullClose = Utils.castView(view, R.id.iv_full_close, "field 'ivFullClose'", ImageView.class);
    view2131296797 = view;
    // The debouncing listener drops repeated clicks that arrive before the previous click has been
    // handled, so onViewClicked is not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullPullActivity target = this.target;
    // A second call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.ivFullClose = null;

    view2131296797.setOnClickListener(null);
    view2131296797 = null;
  }
}
