/*
 * Read-only holder for a title, publish date and body content, all kept as Strings with no
 * setters.
 */
package cn.melbelia.ttx_student.Dto;

public class ActDetailDto {
    private String title;
    private String publishDate;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getContent() {
        return content;
    }
}
