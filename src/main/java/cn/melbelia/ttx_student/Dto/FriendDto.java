/*
 * Contact entry holding im, nickName, avatar, userType and school as read-only Strings. Its
 * nearData and unRead count can be overwritten through setters.
 */
package cn.melbelia.ttx_student.Dto;

public class FriendDto {
    private String im;
    private String nickName;
    private String avatar;
    private String userType;
    private String school;
    private String nearData;
    /**
     * unRead is an int that starts at 0, and setUnRead stores any value, negatives included,
     * without checks.
     */
    private int unRead;

    public String getIm() {
        return im;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserType() {
        return userType;
    }

    public String getSchool() {
        return school;
    }

    public String getNearData() {
        return nearData;
    }

    public void setNearData(String nearData) {
        this.nearData = nearData;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
