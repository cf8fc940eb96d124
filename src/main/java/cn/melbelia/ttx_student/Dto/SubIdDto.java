/*
 * Read-only pair of an id and a name, both Strings.
 */
package cn.melbelia.ttx_student.Dto;

public class SubIdDto {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
