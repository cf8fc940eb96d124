/*
 * Serializable, read-only record of one balance entry: paymentId, createTime, biz_type, type and
 * price, all kept as Strings.
 */
package cn.melbelia.ttx_student.Dto;

import java.io.Serializable;

/**
 * No setters exist, so every getter returns null unless deserialization or similar code fills the
 * private fields.
 */
public class BalanceDto implements Serializable {
    private String paymentId;
    private String createTime;
    private String biz_type;
    private String type;
    private String price;

    public String getPaymentId() {
        return paymentId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBiz_type() {
        return biz_type;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
