/*
 * Fills the two TextView fields of a ChatRoomMsgAdapter.ViewHolder by id from the item view, and
 * unbind sets them back to null.
 */
package com.netease.nim.demo.chatroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class ChatRoomMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatRoomMsgAdapter.ViewHolder target;

  @UiThread
  public ChatRoomMsgAdapter$ViewHolder_ViewBinding(ChatRoomMsgAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type; the quoted
    // field name goes into that error.
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mItemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomMsgAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemName = null;
    target.mItemContent = null;
  }
}
