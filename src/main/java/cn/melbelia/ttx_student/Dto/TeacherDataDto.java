/*
 * Profile of one teacher as plain strings: id, code, name, avatar, status, sex, birth time, area
 * name and introduction. Only getters exist, so fields can be set only by reflection.
 */
package cn.melbelia.ttx_student.Dto;

public class TeacherDataDto {
    private String id;
    private String code;
    private String name;
    private String avatar;
    /**
     * Text here, unlike the int status in TaskDto.
     */
    private String status;
    private String sex;
    private String birthTime;
    private String areaName;
    private String introduce;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getStatus() {
        return status;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthTime() {
        return birthTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getintroduce() {
        return introduce;
    }
}
