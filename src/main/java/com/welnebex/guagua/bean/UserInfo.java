/*
 * Read-only, Gson-filled and Serializable, so it can be passed between screens; any key the reply
 * omits stays null.
 */
package com.welnebex.guagua.bean;

import java.io.Serializable;

/**
 * 登录 / 注册 / 设备注册返回的用户
 */
public class UserInfo implements Serializable {

    private String userId;
    private String userToken;
    private String phone;
    private String deviceToken;

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getPhone() {
        return phone;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
