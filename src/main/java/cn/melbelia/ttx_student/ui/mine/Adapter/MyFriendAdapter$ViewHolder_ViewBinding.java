/*
 * Binds the six views of a friend row into a MyFriendAdapter.ViewHolder and clears them on unbind:
 * avatar, name, profession, profession detail, latest message and unread count. mTvUnRead is
 * looked up by tv_massage_unread, the same id its @BindView names, so the two must change
 * together.
 */
package cn.melbelia.ttx_student.ui.mine.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class MyFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFriendAdapter.ViewHolder target;

  @UiThread
  public MyFriendAdapter$ViewHolder_ViewBinding(MyFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or the view has another type, so a row layout
    // must hold all six views.
    target.mItemIv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'mItemIv'", ImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mItemProfession = Utils.findRequiredViewAsType(source, R.id.item_profession, "field 'mItemProfession'", TextView.class);
    target.mItemProfessionDetail = Utils.findRequiredViewAsType(source, R.id.item_profession_detail, "field 'mItemProfessionDetail'", TextView.class);
    target.mItemMassege = Utils.findRequiredViewAsType(source, R.id.item_massege, "field 'mItemMassege'", TextView.class);
    target.mTvUnRead = Utils.findRequiredViewAsType(source, R.id.tv_massage_unread, "field 'mTvUnRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw at the check above.
    this.target = null;

    target.mItemIv = null;
    target.mItemName = null;
    target.mItemProfession = null;
    target.mItemProfessionDetail = null;
    target.mItemMassege = null;
    target.mTvUnRead = null;
  }
}
