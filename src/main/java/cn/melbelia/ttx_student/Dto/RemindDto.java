/*
 * Read-only holder for four reminder Strings: courseAgoTen, courseAgoTwenty, courseAgoThirty and
 * courseEnd. Each is plain text, and nothing here parses them.
 */
package cn.melbelia.ttx_student.Dto;

public class RemindDto {
    private String courseAgoTen;
    private String courseAgoTwenty;
    private String courseAgoThirty;
    private String courseEnd;

    public String getCourseAgoTen() {
        return courseAgoTen;
    }

    public String getCourseAgoTwenty() {
        return courseAgoTwenty;
    }

    public String getCourseAgoThirty() {
        return courseAgoThirty;
    }

    public String getCourseEnd() {
        return courseEnd;
    }
}
