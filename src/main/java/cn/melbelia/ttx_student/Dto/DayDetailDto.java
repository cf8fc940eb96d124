/*
 * Holds a day entry's id, time, courseStatus and status as read-only Strings, plus a mutable
 * ischeck flag.
 */
package cn.melbelia.ttx_student.Dto;

public class DayDetailDto {
    private String id;
    private String time;
    private String courseStatus;
    private String status;
    /**
     * Only ischeck has a setter; it starts false and is the one value callers can change.
     */
    private boolean ischeck;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public String getStatus() {
        return status;
    }

    public boolean getIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
