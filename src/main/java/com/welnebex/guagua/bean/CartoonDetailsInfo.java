/*
 * Read-only details filled by Gson and returned unchanged by the getters. Being Serializable, the
 * object can be put whole into an Intent or Bundle.
 */
package com.welnebex.guagua.bean;

import java.io.Serializable;

/**
 * One book's details (2004 reply). tags is the text of a JSON object whose values are the tag names.
 */
public class CartoonDetailsInfo implements Serializable {

    private String synopsis;
    /**
     * Plain counts that stay 0 when the reply leaves them out; typeId, by contrast, is text.
     */
    private int comments;
    private int giveLike;
    private String bookName;
    private String typeId;
    private String tags;
    private String coverCrossImg;

    public String getSynopsis() {
        return synopsis;
    }

    public int getComments() {
        return comments;
    }

    public int getGiveLike() {
        return giveLike;
    }

    public String getBookName() {
        return bookName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTags() {
        return tags;
    }

    public String getCoverCrossImg() {
        return coverCrossImg;
    }
}
