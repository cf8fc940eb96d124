/*
 * Read-only view of a class course. It holds subject name, grade, name, className, groupId, date
 * range, week, daily times, enrollment counts, course hours, teacher data, price, notice, status
 * and isEvaluate, plus lists of ImagesBean paths and ContentsBean sessions. Each ContentsBean
 * entry identifies one session by id and courseId, with courseHourSn, remarks, time, hour, status,
 * isPayRecord, roomid and rtmpPullUrl. Every scalar is a String and no setter exists, so a plain
 * new instance returns null from every getter.
 */
package cn.melbelia.ttx_student.Dto;

import java.util.List;

public class MyClassCourseDto {
    private String subjectName;
    private String grade;
    private String name;
    private String className;
    private String groupId;
    private String startTime;
    private String endTime;
    private String week;
    private String startTimeHms;
    private String endTimeHms;
    /**
     * enrollNum and limitNum are Strings; as text "10" sorts before "9", so compare them only
     * after parsing.
     */
    private String enrollNum;
    private String limitNum;
    private String courseHour;
    private String teacherId;
    private String teacherAvatar;
    private String teacherName;
    private String price;
    private String notice;
    private String status;
    /**
     * isEvaluate is a String, not a boolean, so tests on it compare text.
     */
    private String isEvaluate;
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

    public String getClassName() {
        return className;
    }

    public String getGroupId() {
        return groupId;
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

    public String getStatus() {
        return status;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    /**
     * Both list getters return the stored list itself, so edits made through them change this
     * object.
     */
    public List<ImagesBean> getImages() {
        return images;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    /**
     * Separate nested ImagesBean type. Its instances are not interchangeable with
     * CourseDetailDto.ImagesBean even though both hold one path.
     */
    public static class ImagesBean {
        private String path;

        public String getPath() {
            return path;
        }
    }

    /**
     * Unlike CourseDetailDto.ContentsBean, this session entry carries courseId instead of
     * teacherId; the other fields have the same names.
     */
    public static class ContentsBean {
        private String id;
        private String courseId;
        private String courseHourSn;
        private String remarks;
        private String time;
        private String hour;
        private String status;
        private String isPayRecord;
        private String roomid;
        private String rtmpPullUrl;

        public String getId() {
            return id;
        }

        public String getCourseId() {
            return courseId;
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
