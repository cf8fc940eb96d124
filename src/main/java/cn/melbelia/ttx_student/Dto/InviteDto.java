/*
 * Read-only holder for an invitationCode and a viewContent string; no setters exist.
 */
package cn.melbelia.ttx_student.Dto;

public class InviteDto {
    private String invitationCode;
    private String viewContent;

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getViewContent() {
        return viewContent;
    }
}
