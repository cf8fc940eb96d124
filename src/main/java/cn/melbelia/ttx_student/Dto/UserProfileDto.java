/*
 * The user's profile: identity, age, school, grade, area, balance and message count, all as
 * strings. Serializable, so the whole object can be written out and read back. The editable fields
 * have setters, while id, balance and messageNum have getters only.
 */
package cn.melbelia.ttx_student.Dto;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the stream id is computed from the class's shape, so changing
 * its members stops older serialized copies from reading back.
 */
public class UserProfileDto implements Serializable {
    private String id;
    private String nickName;
    private String avatar;
    private String age;
    private String school;
    private String grade;
    private String areaId;
    private String areaName;
    private String balance;
    private String messageNum;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getAreaId() {
        return areaId;
    }

    /**
     * Set together with setAreaName so both name the same place; LocationUtils.getAreaId returns
     * "" for an unknown city name.
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBalance() {
        return balance;
    }

    public String getMessageNum() {
        return messageNum;
    }
}
