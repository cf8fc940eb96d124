/*
 * Read-only message list entry with id, messageId, pushTime and title. The id and messageId are
 * separate fields, and no link between them is enforced here.
 */
package cn.melbelia.ttx_student.Dto;

public class MessageDto {
    private String id;
    private String messageId;
    private String pushTime;
    private String title;

    public String getId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getTitle() {
        return title;
    }
}
