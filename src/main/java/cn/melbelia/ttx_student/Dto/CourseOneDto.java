/*
 * Read-only one-to-one course entry: id, teacherIm, teacher name and avatar, subject name, grade,
 * name and price. Unlike CourseDto, it carries no start time, end time or course hours.
 */
package cn.melbelia.ttx_student.Dto;

public class CourseOneDto {
    private String id;
    private String teacherIm;
    private String teacherName;
    private String teacherAvatar;
    private String subjectName;
    private String grade;
    private String name;
    /**
     * price stays a String and is never parsed here.
     */
    private String price;

    public String getId() {
        return id;
    }

    public String getTeacherIm() {
        return teacherIm;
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

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
