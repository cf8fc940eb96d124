package com.netease.nim.demo.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A sticker message: the sticker's category and its item in that category.
 */
public class StickerAttachment implements MsgAttachment {

    private final String category;
    private final String item;

    public StickerAttachment(String category, String item) {
        this.category = category;
        this.item = item;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            data.put("category", category);
            data.put("item", item);
        } catch (JSONException e) {
            // put only fails for a null key, and both keys are fixed.
        }
        return data.toString();
    }
}
