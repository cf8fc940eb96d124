/*
 * Stand-in for NetEase IM UIKit's SessionCustomization (com.netease.nim.uikit.api.model.session):
 * how a session screen is set up. The stand-in's session screen (MessageActivity) shows one
 * button per entry of buttons (its iconId), which calls that button's onClick.
 */
package com.netease.nim.uikit.api.model.session;

import android.content.Context;
import android.view.View;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.ArrayList;

public class SessionCustomization {

    public ArrayList<OptionsButton> buttons = new ArrayList<>();

    /** The attachment of a sticker message; none by default (the stand-in sends only text). */
    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }

    public static abstract class OptionsButton {

        public int iconId;

        public abstract void onClick(Context context, View view, String sessionId);
    }
}
