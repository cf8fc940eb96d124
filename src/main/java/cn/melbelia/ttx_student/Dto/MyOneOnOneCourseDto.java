/*
 * Read-only one-to-one course view: id, subject name, grade, name, teacher id, avatar and name,
 * price, notice and isEvaluate. It also holds one nested RecordBean and a list of ImagesBean
 * paths. The RecordBean holds dateline, time, courseStatus, roomid and rtmpPullUrl as Strings.
 */
package cn.melbelia.ttx_student.Dto;

import java.util.List;

public class MyOneOnOneCourseDto {
    private String id;
    private String subjectName;
    private String grade;
    private String name;
    private String teacherId;
    private String teacherAvatar;
    private String teacherName;
    private String price;
    private String notice;
    private String isEvaluate;
    /**
     * record is a single object, not a list, so this view carries at most one RecordBean, and
     * getRecord returns null when it was never filled.
     */
    private RecordBean record;
    private List<ImagesBean> images;

    public String getId() {
        return id;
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

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getPrice() {
        return price;
    }

    public String getNotice() {
        return notice;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public RecordBean getRecord() {
        return record;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    /**
     * Static nested classes, so they are built without an enclosing MyOneOnOneCourseDto instance.
     */
    public static class RecordBean {
        private String dateline;
        private String time;
        private String courseStatus;
        private String roomid;
        private String rtmpPullUrl;

        public String getDateline() {
            return dateline;
        }

        public String getTime() {
            return time;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public String getRoomid() {
            return roomid;
        }

        public String getRtmpPullUrl() {
            return rtmpPullUrl;
        }
    }

    /**
     * Distinct from the other ImagesBean types of the same name; it holds one path String.
     */
    public static class ImagesBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
