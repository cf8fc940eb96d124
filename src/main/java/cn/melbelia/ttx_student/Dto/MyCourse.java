/*
 * Read-only course list entry: id, type, status, teacher im, name and avatar, subject name, grade,
 * name, start and end time, course hours and price. It repeats every field of CourseDto and adds
 * type and status. It does not extend CourseDto, so the two types are not interchangeable.
 */
package cn.melbelia.ttx_student.Dto;

public class MyCourse {
    private String id;
    private String type;
    private String status;
    private String teacherIm;
    private String teacherName;
    private String teacherAvatar;
    private String subjectName;
    private String grade;
    private String name;
    private String startTime;
    private String endTime;
    private String courseHour;
    /**
     * price is a String, so as text "100" sorts before "20".
     */
    private String price;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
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

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCourseHour() {
        return courseHour;
    }

    public String getPrice() {
        return price;
    }
}
