/*
 * One payment record: creation time, teacher, subject, grade, course name, hours, price, discount
 * price and pay type. All are strings with getters only, so they can be set only by reflection.
 */
package cn.melbelia.ttx_student.Dto;

public class paymentDetailsDto {
    private String createTime;
    private String teacherName;
    private String subjectName;
    private String grade;
    private String courseName;
    private String hour;
    private String price;
    /**
     * Kept apart from price, and this class computes no total or difference.
     */
    private String discountPrice;
    private String payType;

    public String getCreateTime() {
        return createTime;
    }

    public String getTeacherName() {
        return teacherName;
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

    public String getHour() {
        return hour;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getPayType() {
        return payType;
    }
}
