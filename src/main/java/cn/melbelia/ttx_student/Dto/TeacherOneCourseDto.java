/*
 * Detail of a single course. It holds the course itself, a grade, a notice text with its images,
 * and a list of hour records. Three nested static bean types carry these parts, and the outer
 * class only holds them. The course bean has a subject, a name, a paid price and a price. Each
 * record has a time, a week, a status and an hour count. Every value is a string or a list exposed
 * through getters only, so fields can be set only by reflection.
 */
package cn.melbelia.ttx_student.Dto;

import java.util.List;

public class TeacherOneCourseDto {
    private CourseOneononeBean courseOneonone;
    private String grade;
    private String notice;
    /**
     * Both lists are null rather than empty when never set.
     */
    private List<NoticeImageBean> noticeImage;
    private List<CourseHourRecordBean> courseHourRecord;

    public CourseOneononeBean getCourseOneonone() {
        return courseOneonone;
    }

    public String getGrade() {
        return grade;
    }

    public String getNotice() {
        return notice;
    }

    public List<NoticeImageBean> getNoticeImage() {
        return noticeImage;
    }

    public List<CourseHourRecordBean> getCourseHourRecord() {
        return courseHourRecord;
    }

    public static class CourseOneononeBean {
        private String id;
        private String subjectName;
        private String name;
        /**
         * Kept apart from price, and neither is derived from the other here.
         */
        private String payPrice;
        private String price;

        public String getId() {
            return id;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getName() {
            return name;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class NoticeImageBean {
        private String path;

        public String getPath() {
            return path;
        }
    }

    public static class CourseHourRecordBean {
        private String time;
        private String week;
        private String status;
        private String corseHour;

        public String getTime() {
            return time;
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
