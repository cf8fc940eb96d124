/*
 * Read-only detail of one class: subject name, grade, name, start and end time, course hours, and
 * the teacher's id, name and avatar. It also holds a list of StudentsBean entries, each giving im,
 * avatar, nickName and school. All scalar values are Strings returned unchanged by their getters,
 * and no setters exist.
 */
package cn.melbelia.ttx_student.Dto;

import java.util.List;

public class ClassDetailDto {
    private String subjectName;
    private String grade;
    private String name;
    private String startTime;
    private String endTime;
    private String courseHour;
    private String teacherId;
    private String teacherName;
    private String teacherAvatar;
    private List<StudentsBean> students;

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

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object;
     * it is null if the field was never filled.
     */
    public List<StudentsBean> getStudents() {
        return students;
    }

    /**
     * Static nested class, so entries can be created without an enclosing ClassDetailDto instance.
     */
    public static class StudentsBean {
        private String im;
        private String avatar;
        private String nickName;
        private String school;

        public String getIm() {
            return im;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSchool() {
            return school;
        }
    }
}
