/*
 * Read-only detail of a one-to-one course: subject name, grade, name, teacher id, avatar and name,
 * price, notice and collection status. It also holds a list of ImagesBean paths and a list of
 * CourseHourRecordBean entries. Each record entry holds time, createTime, week, status and
 * corseHour as Strings.
 */
package cn.melbelia.ttx_student.Dto;

import java.util.List;

public class CourseDetailOneDto {
    private String subjectName;
    private String grade;
    private String name;
    private String teacherId;
    private String teacherAvatar;
    private String teacherName;
    private String price;
    private String notice;
    private String collectionStatus;
    private List<ImagesBean> images;
    /**
     * Both list getters return these lists directly, so callers share them with this object.
     */
    private List<CourseHourRecordBean> courseHourRecord;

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

    public String getCollectionStatus() {
        return collectionStatus;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public List<CourseHourRecordBean> getCourseHourRecord() {
        return courseHourRecord;
    }

    /**
     * Its own nested ImagesBean, a separate type from the ImagesBean in CourseDetailDto even
     * though both hold one path.
     */
    public static class ImagesBean {
        private String path;

        public String getPath() {
            return path;
        }
    }

    public static class CourseHourRecordBean {
        private String time;
        private String createTime;
        private String week;
        private String status;
        /**
         * The getter for this field is getCorseHour, matching the field's spelling, so callers
         * must use that name.
         */
        private String corseHour;

        public String getTime() {
            return time;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getWeek() {
            return week;
        }

        public String getStatus() {
            return status;
        }

        public String getCorseHour() {
            return corseHour;
        }
    }
}
