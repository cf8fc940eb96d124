/*
 * Read-only wrapper holding one name String, with no setter.
 */
package cn.melbelia.ttx_student.Dto;

public class SubjectDto {
    private String name;

    public String getName() {
        return name;
    }
}
