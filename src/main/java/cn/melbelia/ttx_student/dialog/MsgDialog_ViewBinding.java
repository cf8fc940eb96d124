/*
 * Connects a MsgDialog to its layout. It finds the title, subtitle and confirm views under the
 * source view and stores them in the dialog's fields. Clicks on the confirm view are routed to the
 * dialog's onClick. The confirm view is also kept here, so unbind can detach its listener and drop
 * every reference this class set.
 */
package cn.melbelia.ttx_student.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class MsgDialog_ViewBinding implements Unbinder {
  private MsgDialog target;

  private View view2131297640;

  @UiThread
  public MsgDialog_ViewBinding(MsgDialog target) {
    // Uses the decor view, so the dialog's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDialog_ViewBinding(final MsgDialog target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    // Fetched as a plain View because it is both cast into mYes and given the click listener.
    view = Utils.findRequiredView(source, R.id.yes, "field 'mYes' and method 'onClick'");
    target.mYes = Utils.castView(view, R.id.yes, "field 'mYes'", TextView.class);
    view2131297640 = view;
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
    MsgDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mYes = null;

    // The anonymous listener holds the dialog, so clearing it releases that reference.
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
  }
}
