/*
 * Read-only purchase summary for a one-to-one course: sn, price, subject name, grade, course name,
 * teacher name, time, week and isDiscount, all as Strings with no setters.
 */
package cn.melbelia.ttx_student.Dto;

public class OneToOneBuyDto {
    private String sn;
    private String price;
    private String subjectName;
    private String grade;
    private String courseName;
    private String teacherName;
    private String time;
    private String week;
    /**
     * isDiscount is a String, not a boolean, so checks on it compare text.
     */
    private String isDiscount;

    public String getSn() {
        return sn;
    }

    public String getPrice() {
        return price;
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

    public String getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }

    public String getIsDiscount() {
        return isDiscount;
    }
}
