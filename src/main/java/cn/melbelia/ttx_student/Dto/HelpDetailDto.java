/*
 * Read-only holder for a help entry's title and content Strings.
 */
package cn.melbelia.ttx_student.Dto;

public class HelpDetailDto {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
