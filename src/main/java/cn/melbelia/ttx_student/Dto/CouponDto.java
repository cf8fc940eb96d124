/*
 * Read-only coupon entry with id, subtract, satisfy, discounType and pastTime, each kept as a
 * String.
 */
package cn.melbelia.ttx_student.Dto;

public class CouponDto {
    private String id;
    /**
     * subtract and satisfy are Strings, so any threshold check between them needs numeric parsing.
     */
    private String subtract;
    private String satisfy;
    private String discounType;
    private String pastTime;

    public String getId() {
        return id;
    }

    public String getSubtract() {
        return subtract;
    }

    public String getSatisfy() {
        return satisfy;
    }

    public String getDiscounType() {
        return discounType;
    }

    public String getPastTime() {
        return pastTime;
    }
}
