/*
 * Carries a single payCode string, readable only through its getter.
 */
package cn.melbelia.ttx_student.Dto;

public class ZeroDto {
    private String payCode;

    public String getPayCode() {
        return payCode;
    }
}
