/*
 * Read-only detail of a course. It holds subject name, grade, name, date range, week, daily times,
 * enrollment counts, course hours, creator data, price, notice, payment, status and collection
 * flags, plus lists of ImagesBean paths and ContentsBean sessions. Each ContentsBean describes one
 * session with its id, teacherId, courseHourSn, remarks, time, hour, status, its own isPayRecord,
 * roomid and rtmpPullUrl. Every scalar is a String and no setters exist, so a new instance returns
 * null from every getter.
 */
package cn.melbelia.ttx_student.Dto;

import java.util.List;

public class CourseDetailDto {
    private String subjectName;
    private String grade;
    private String name;
    private String startTime;
    private String endTime;
    private String week;
    private String startTimeHms;
    private String endTimeHms;
    /**
     * enrollNum and limitNum are Strings, and comparing them as text gives the wrong order: "10"
     * sorts before "9".
     */
    private String enrollNum;
    private String limitNum;
    private String courseHour;
    private String creator;
    private String creatorAvatar;
    private String creatorName;
    private String price;
    private String notice;
    /**
     * This isPayRecord is course-wide. ContentsBean keeps its own per-session isPayRecord, and
     * nothing here keeps the two in step.
     */
    private String isPayRecord;
    private String status;
    private String collectionStatus;
    private List<ImagesBean> images;
    private List<ContentsBean> contents;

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

    public String getCreator() {
        return creator;
    }

    public String getCreatorAvatar() {
        return creatorAvatar;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getPrice() {
        return price;
    }

    public String getNotice() {
        return notice;
    }

    public String getIsPayRecord() {
        return isPayRecord;
    }

    public String getStatus() {
        return status;
    }

    public String getCollectionStatus() {
        return collectionStatus;
    }

    /**
     * Returns the stored list itself, not a copy, or null if the field was never filled.
     */
    public List<ImagesBean> getImages() {
        return images;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    /**
     * Static nested classes, so instances exist without an enclosing CourseDetailDto. This
     * ImagesBean is a separate type from the same-named classes in other DTOs.
     */
    public static class ImagesBean {
        private String path;

        public String getPath() {
            return path;
        }
    }

    public static class ContentsBean {
        private String id;
        private String teacherId;
        private String courseHourSn;
        private String remarks;
        private String time;
        private String hour;
        private String status;
        private String isPayRecord;
        private String roomid;
        /**
         * rtmpPullUrl is held as a plain String, and nothing here checks its form.
         */
        private String rtmpPullUrl;

        public String getId() {
            return id;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getCourseHourSn() {
            return courseHourSn;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTime() {
            return time;
        }

        public String getHour() {
            return hour;
        }

        public String getStatus() {
            return status;
        }

        public String getIsPayRecord() {
            return isPayRecord;
        }

        public String getRoomid() {
            return roomid;
        }

        public String getRtmpPullUrl() {
            return rtmpPullUrl;
        }
    }
}
