/*
 * Read-only wrapper around a single String field named object, with no setter.
 */
package cn.melbelia.ttx_student.Dto;

public class PayDto {
    private String object;

    public String getObject() {
        return object;
    }
}
