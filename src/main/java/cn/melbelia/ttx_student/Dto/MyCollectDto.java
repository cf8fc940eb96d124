/*
 * Read-only collected-item entry: id, type, subject name, grade, name, creator avatar and name,
 * start and end time, course hours and price. All are Strings returned unchanged, with no setters.
 */
package cn.melbelia.ttx_student.Dto;

public class MyCollectDto {
    private String id;
    /**
     * type is a String, and no fixed set of values is checked here, so callers decide what each
     * value means.
     */
    private String type;
    private String subjectName;
    private String grade;
    private String name;
    private String creatorAvatar;
    private String creatorName;
    private String startTime;
    private String endTime;
    private String courseHour;
    private String price;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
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

    public String getCreatorAvatar() {
        return creatorAvatar;
    }

    public String getCreatorName() {
        return creatorName;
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
