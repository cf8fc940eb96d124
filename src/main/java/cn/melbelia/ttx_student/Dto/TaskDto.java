/*
 * Read-only record of one task, with subject, grade, course, teacher and creation time as text.
 * With no setters or constructor, its fields can be set only by reflection.
 */
package cn.melbelia.ttx_student.Dto;

public class TaskDto {
    private String id;
    /**
     * An int, so it reads 0 rather than null when never set.
     */
    private int status;
    private String subjectName;
    private String grade;
    private String courseName;
    private String teacherName;
    private String createTime;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getGrade() {
        return grade;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
