/*
 * Base for the chat-room tab pages: subclasses do their setup in onInit, which runs once the host
 * activity is created and the fragment's view exists. Permission results are passed on to
 * MPermission for this fragment.
 */
package com.netease.nim.demo.chatroom.fragment.tab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.netease.nim.uikit.support.permission.MPermission;

/**
 * 聊天室页面的基类：onInit 在 Activity 创建完成后调用；权限申请的结果交给 MPermission。
 */
public abstract class ChatRoomTabFragment extends Fragment {

    protected abstract void onInit();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onInit();
    }

    /**
     * 当前页被选中或再次点击
     */
    public void onCurrent() {
    }

    /**
     * Works only once the view exists (from onActivityCreated on); before onCreateView returns,
     * getView() is null.
     */
    protected <T extends View> T findView(int resId) {
        return getView().findViewById(resId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
