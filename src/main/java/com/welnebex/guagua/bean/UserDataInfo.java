/*
 * Read-only and Gson-filled; isVip and autoBuy are ints rather than booleans, so callers compare
 * them with numbers, and vipDueTime is a long to hold epoch milliseconds.
 */
package com.welnebex.guagua.bean;

import java.io.Serializable;

/**
 * 用户信息：会员状态、到期时间（毫秒）、金币、自动购买
 */
public class UserDataInfo implements Serializable {

    private int isVip;
    private long vipDueTime;
    private String userName;
    private int integral;
    private int autoBuy;

    public int getIsVip() {
        return isVip;
    }

    public long getVipDueTime() {
        return vipDueTime;
    }

    public String getUserName() {
        return userName;
    }

    public int getIntegral() {
        return integral;
    }

    public int getAutoBuy() {
        return autoBuy;
    }
}
