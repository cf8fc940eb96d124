/*
 * Read-only list entry holding an id, a title and a publish date as Strings; nothing here assigns
 * them.
 */
package cn.melbelia.ttx_student.Dto;

public class ActDto {
    private String id;
    private String title;
    private String publishDate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
