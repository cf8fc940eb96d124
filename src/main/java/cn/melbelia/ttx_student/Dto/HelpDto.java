/*
 * Read-only help list entry with an id and a title.
 */
package cn.melbelia.ttx_student.Dto;

public class HelpDto {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
