package com.bridato.flexiblerichtextview;

/**
 * An item shown by {@link FlexibleRichTextView} beside its text.
 */
public abstract class Attachment {
    private final String mTitle;
    private final String mId;

    public Attachment(String title, String id) {
        mTitle = title;
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getId() {
        return mId;
    }
}
