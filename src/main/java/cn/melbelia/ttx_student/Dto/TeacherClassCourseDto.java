/*
 * Wraps a list of a teacher's class courses. Each is a CourseBean whose subject, grade, name,
 * start and end time, hour count and price are all strings. There are getters only, so fields can
 * be filled only by reflection.
 */
package cn.melbelia.ttx_student.Dto;

import java.util.List;

public class TeacherClassCourseDto {
    /**
     * Null rather than empty when never set.
     */
    private List<CourseBean> course;

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class CourseBean {
        private String id;
        private String subjectName;
        private String grade;
        private String name;
        private String startTime;
        private String endTime;
        /**
         * Both this and price are kept as text, so parse them before any arithmetic.
         */
        private String courseHour;
        private String price;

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
}
