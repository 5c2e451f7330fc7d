/*
 * Read-only and Gson-filled. For example, goldNum -30 with residue 70 means the balance was 100
 * before the record, since residue minus goldNum gives the earlier balance.
 */
package com.welnebex.guagua.bean;

import java.io.Serializable;

/**
 * One gold record (3004 list item): goldNum is signed (gained > 0, spent < 0), residue is the
 * balance after it, createTime in ms.
 */
public class GoldRecordInfo implements Serializable {

    private String note;
    private int residue;
    private long createTime;
    private int goldNum;

    public String getNote() {
        return note;
    }

    public int getResidue() {
        return residue;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGoldNum() {
        return goldNum;
    }
}
