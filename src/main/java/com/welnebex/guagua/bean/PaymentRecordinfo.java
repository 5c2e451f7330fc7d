/*
 * Read-only row filled by Gson; payTime stays text as sent.
 */
package com.welnebex.guagua.bean;

import java.io.Serializable;

/**
 * One payment record (3003 list item). totalFee is in the smallest currency unit.
 */
public class PaymentRecordinfo implements Serializable {

    private String typeCn;
    private String orderNum;
    private String payTime;
    /**
     * For example, 999 is shown as 9.99 by StringUtils.formatPrice, which divides by 100.
     */
    private int totalFee;

    public String getTypeCn() {
        return typeCn;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getTotalFee() {
        return totalFee;
    }
}
