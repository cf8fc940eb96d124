/*
 * Read-only holder for signInCount and content; the count is kept as a String.
 */
package cn.melbelia.ttx_student.Dto;

public class SignDto {
    private String signInCount;
    private String content;

    public String getSignInCount() {
        return signInCount;
    }

    public String getContent() {
        return content;
    }
}
