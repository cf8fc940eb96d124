/*
 * Shows a text in a TextView, turning each [b]...[/b] pair into a bold span, and stacks an
 * ImageView below it for each image attachment. Every setText call rebuilds the view: render
 * strips the tags while tracking where bold runs start, the old image views are removed, and each
 * ImgAttachment's url is loaded by Glide into a new view.
 */
package com.bridato.flexiblerichtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Shows a text with its [b]...[/b] parts in bold, followed by its image attachments.
 */
public class FlexibleRichTextView extends LinearLayout {
    private static final String BOLD_START = "[b]";
    private static final String BOLD_END = "[/b]";

    private final TextView mTextView;

    public FlexibleRichTextView(Context context) {
        this(context, null);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextView = new TextView(context);
        // The TextView is always child 0; setText relies on this to remove only the image views
        // that follow it.
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text, List<Attachment> attachments) {
        mTextView.setText(render(text == null ? "" : text));
        // Drop the images of an earlier text (the view is reused in lists).
        removeViews(1, getChildCount() - 1);
        // A null list leaves only the text shown; attachments other than images are skipped, and
        // images keep their list order.
        if (attachments == null) {
            return;
        }
        for (Attachment attachment : attachments) {
            if (attachment instanceof ImgAttachment) {
                addImage((ImgAttachment) attachment);
            }
        }
    }

    private void addImage(ImgAttachment attachment) {
        ImageView imageView = new ImageView(getContext());
        // With MATCH_PARENT width, adjustViewBounds lets the height follow the image's aspect
        // ratio.
        imageView.setAdjustViewBounds(true);
        imageView.setContentDescription(attachment.getTitle());
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(attachment.getUrl()).into(imageView);
    }

    /**
     * Removes the [b] and [/b] tags and makes the text between each pair bold.
     */
    private static CharSequence render(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Holds output offsets where open [b] tags began. Offsets count positions in builder, not
        // in text, because tags are dropped. Example: "x[b]yz[/b]" gives "xyz" with bold over
        // 1..3. Nested pairs pop the innermost start first.
        Deque<Integer> starts = new ArrayDeque<>();
        int i = 0;
        while (i < text.length()) {
            if (text.startsWith(BOLD_START, i)) {
                starts.push(builder.length());
                i += BOLD_START.length();
            } else if (text.startsWith(BOLD_END, i) && !starts.isEmpty()) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), starts.pop(), builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i += BOLD_END.length();
            } else {
                // Reached for ordinary characters and also for a [/b] with no open [b], which
                // therefore stays in the text literally.
                builder.append(text.charAt(i));
                i++;
            }
        }
        // Any [b] left on the stack had no [/b]; its tag is removed but no bold is applied.
        return builder;
    }
}
