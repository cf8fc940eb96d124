/*
 * Short teacher summary made of id, name, avatar, subject and grade. All are strings exposed
 * through getters only, so they can be set only by reflection.
 */
package cn.melbelia.ttx_student.Dto;

public class TeacherDto {
    private String id;
    private String teacherName;
    private String teacherAvatar;
    private String subjectName;
    private String grade;

    public String getId() {
        return id;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getGrade() {
        return grade;
    }
}
