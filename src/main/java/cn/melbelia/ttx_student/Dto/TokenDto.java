/*
 * Pairs a token string with a domain string, both read-only and set reflectively.
 */
package cn.melbelia.ttx_student.Dto;

public class TokenDto {
    private String token;
    private String domain;

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }
}
