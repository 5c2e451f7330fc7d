/*
 * Read-only, Gson-filled and Serializable; update is a boolean but isForcedUpdate is an int, so
 * callers compare the latter with a number.
 */
package com.welnebex.guagua.bean;

import java.io.Serializable;

/**
 * 版本检查结果
 */
public class CheckAppInfo implements Serializable {

    private boolean update;
    private String version;
    private String note;
    private int isForcedUpdate;

    public boolean isUpdate() {
        return update;
    }

    public String getVersion() {
        return version;
    }

    public String getNote() {
        return note;
    }

    public int getIsForcedUpdate() {
        return isForcedUpdate;
    }
}
