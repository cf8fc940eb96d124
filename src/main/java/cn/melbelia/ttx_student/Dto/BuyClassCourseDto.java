/*
 * Read-only summary of a class course offered for purchase: sn, price, subject name, grade, course
 * name, start and end dates, week, daily start and end times, enrollment and limit counts, course
 * hours, teacher avatar and name, and a discount flag. Every value, including the counts and the
 * flag, is a String. Callers must parse a value before comparing or calculating with it, and with
 * no setters a new instance returns null everywhere.
 */
package cn.melbelia.ttx_student.Dto;

public class BuyClassCourseDto {
    private String sn;
    private String price;
    private String subjectName;
    private String grade;
    private String courseName;
    private String startTime;
    private String endTime;
    private String week;
    private String startTimeHms;
    private String endTimeHms;
    /**
     * enrollNum and limitNum are both Strings, so compare them only after parsing, since as text
     * "10" sorts before "9".
     */
    private String enrollNum;
    private String limitNum;
    private String courseHour;
    private String teacherAvatar;
    private String teacherName;
    /**
     * isDiscount is a String, not a boolean, so any test on it compares text.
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

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getWeek() {
        return week;
    }

    public String getStartTimeHms() {
        return startTimeHms;
    }

    public String getEndTimeHms() {
        return endTimeHms;
    }

    public String getEnrollNum() {
        return enrollNum;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public String getCourseHour() {
        return courseHour;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getIsDiscount() {
        return isDiscount;
    }
}
