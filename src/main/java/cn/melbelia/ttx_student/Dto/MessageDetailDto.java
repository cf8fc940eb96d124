/*
 * Read-only holder for a message's pushTime, title and content, all Strings with no setters.
 */
package cn.melbelia.ttx_student.Dto;

public class MessageDetailDto {
    private String pushTime;
    private String title;
    private String content;

    public String getPushTime() {
        return pushTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
