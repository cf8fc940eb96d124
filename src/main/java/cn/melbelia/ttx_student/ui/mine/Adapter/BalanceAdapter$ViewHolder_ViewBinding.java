/*
 * Connects a BalanceAdapter.ViewHolder to its row layout. The constructor looks up the three
 * TextViews by id under the given root view and stores them in the holder's fields, and unbind
 * later clears them. The holder is kept in target so that unbind can run only once.
 */
package cn.melbelia.ttx_student.ui.mine.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class BalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceAdapter.ViewHolder target;

  @UiThread
  public BalanceAdapter$ViewHolder_ViewBinding(BalanceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and names the quoted
    // field in the message.
    target.mItemTyle = Utils.findRequiredViewAsType(source, R.id.item_tyle, "field 'mItemTyle'", TextView.class);
    target.mItemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'mItemDate'", TextView.class);
    target.mItemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'mItemNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTyle = null;
    target.mItemDate = null;
    target.mItemNum = null;
  }
}
