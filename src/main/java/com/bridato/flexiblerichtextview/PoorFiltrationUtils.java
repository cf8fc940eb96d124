/*
 * Cleans HTML-like post content for display as rich text and separately pulls image links out of
 * it. poorFiltration first cuts out whole tag spans between start and end markers, then deletes
 * fixed tokens, and wraps the result in [b]...[/b]. getImageAttachment scans the same original
 * string for img tags and turns each src value into an ImgAttachment. setFlexibleRichText passes
 * the raw content to both methods, so attachment ids refer to offsets in the unfiltered text.
 */
package com.bridato.flexiblerichtextview;

import java.util.ArrayList;
import java.util.List;

public class PoorFiltrationUtils {
	public static final String[] FILTRATIONS = { "\\\\", "<div>",
			"<\\/div>", "</div>", "<p>", "</p>", "</span>", "&nbsp;",
			"<br />", "<!--BA-->", "<!--EA-->" };

	/**
	 * Each pair is a start marker and the end marker searched for after it; everything from the
	 * start through the end marker is removed, e.g. "<span class=a>hi" becomes "hi".
	 */
	public static final String[][] RANGE_FILTRATIONS = { { "<span", ">" },
			{ "<img", "/>" }, { "<p", ">" } };
	public static final String IMG_START = "<img";
	public static final String IMG_END = "/>";

	public static final String SRC_START = "src=\"";
	public static final String SRC_END = "\"";

	public static String poorFiltration(String content) {
		for (String[] range : RANGE_FILTRATIONS) {
			int start = 0;
			while (start != -1) {
				start = content.indexOf(range[0], start);
				if (start != -1) {
					// After a cut, start stays where it was, so the next search begins at the text
					// that moved into that place. A start marker with no end marker stops the scan
					// for that pair and leaves the rest untouched.
					int end = content.indexOf(range[1], start);
					if (end != -1) {
						end += range[1].length();
						content = content.substring(0, start)
								+ content.substring(end);
					} else {
						start = -1;
					}
				}
			}
		}

		// Runs after the range pass, so only tokens that no range removed are deleted here.
		for (String filtration : FILTRATIONS) {
			content = content.replace(filtration, "");
		}
		content = "[b]" + content + "[/b]";
		return content;
	}

	public static List<Attachment> getImageAttachment(String content) {
		List<Attachment> attachmentList = new ArrayList<>();
		int start = 0;

		while (start != -1) {
			int thisStart = content.indexOf(IMG_START, start);
			if (thisStart != -1) {
				String tempContent = content.substring(thisStart);
				// thisEnd is relative to tempContent; start then moves to the end of this tag in
				// the full string.
				int thisEnd = tempContent.indexOf(IMG_END);
				if (thisEnd != -1) {
					thisEnd += IMG_END.length();
					String imgTag = tempContent.substring(0, thisEnd);
					start = thisStart + thisEnd;

					int srcStart = imgTag.indexOf(SRC_START);
					if (srcStart != -1) {
						tempContent = imgTag.substring(srcStart);
						// The search begins after the src=" prefix so its own quote is skipped.
						// For `<img src="a.png" />`, tempContent is `src="a.png" />`, srcEnd is
						// 10, plus 1 gives 11, and the link is a.png.
						int srcEnd = tempContent.indexOf(SRC_END,
								SRC_START.length());
						if (srcEnd != -1) {
							srcEnd += SRC_END.length();
							String link = tempContent.substring(0, srcEnd)
									.replace(SRC_START, "")
									.replace(SRC_END, "");
							// The id uses the tag's offset in the original content, e.g. a tag at
							// index 12 gives "img12".
							attachmentList.add(new ImgAttachment(
									"Android Image", "img" + thisStart, link));
						}
					}

				} else {
					// An img tag without "/>" ends the whole scan.
					start = -1;
				}

			} else {
				start = -1;
			}
		}
		return attachmentList;
	}

	public static void setFlexibleRichText(FlexibleRichTextView tv, String content) {
		tv.setText(poorFiltration(content), getImageAttachment(content));
	}
}
