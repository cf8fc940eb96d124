/*
 * Read-only class list entry with id, className, classNum, groupId, teacherName and teacherAvatar,
 * all held as Strings.
 */
package cn.melbelia.ttx_student.Dto;

public class ClassDto {
    private String id;
    private String className;
    /**
     * classNum is a String, so numeric sorting or arithmetic on it needs parsing first.
     */
    private String classNum;
    private String groupId;
    private String teacherName;
    private String teacherAvatar;

    public String getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public String getClassNum() {
        return classNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }
}
