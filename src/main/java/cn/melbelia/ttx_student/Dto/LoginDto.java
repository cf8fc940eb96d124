/*
 * Holds sessionId, im and imToken Strings read-only, and a new instance returns null from each
 * getter.
 */
package cn.melbelia.ttx_student.Dto;

public class LoginDto {
    private String sessionId;
    private String im;
    private String imToken;

    public String getSessionId() {
        return sessionId;
    }

    public String getIm() {
        return im;
    }

    public String getImToken() {
        return imToken;
    }
}
