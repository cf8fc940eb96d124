package com.bridato.flexiblerichtextview;

/**
 * An image shown by {@link FlexibleRichTextView}, loaded from its url.
 */
public class ImgAttachment extends Attachment {
    private final String mUrl;

    public ImgAttachment(String title, String id, String url) {
        super(title, id);
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
