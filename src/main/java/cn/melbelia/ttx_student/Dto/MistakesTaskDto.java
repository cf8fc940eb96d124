/*
 * Read-only entry with id, subjectName, teacherName, studentAnswerName and createTime, all
 * Strings. Because createTime is text, ordering entries by it depends on its format, since no date
 * parsing happens here.
 */
package cn.melbelia.ttx_student.Dto;

public class MistakesTaskDto {
    private String id;
    private String subjectName;
    private String teacherName;
    private String studentAnswerName;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getStudentAnswerName() {
        return studentAnswerName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
