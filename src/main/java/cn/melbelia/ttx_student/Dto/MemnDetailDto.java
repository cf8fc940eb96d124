/*
 * Read-only profile holding id, avatar, nickname, age, school, grade and fouseStatus, all as
 * Strings with no setters.
 */
package cn.melbelia.ttx_student.Dto;

public class MemnDetailDto {
    private String id;
    private String avatar;
    private String nickname;
    /**
     * age is a String, so any numeric use of it needs parsing first.
     */
    private String age;
    private String school;
    private String grade;
    private String fouseStatus;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAge() {
        return age;
    }

    public String getSchool() {
        return school;
    }

    public String getGrade() {
        return grade;
    }

    public String getFouseStatus() {
        return fouseStatus;
    }
}
