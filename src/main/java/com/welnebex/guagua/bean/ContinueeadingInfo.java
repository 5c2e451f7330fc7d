/*
 * Serializable bean with four plain fields: a read state and a collection marker as ints, plus
 * chapterId and scId as strings. It has no logic.
 */
package com.welnebex.guagua.bean;

import java.io.Serializable;

public class ContinueeadingInfo implements Serializable {

    private int readState;
    private String chapterId;
    /**
     * An int flag rather than a boolean; it is 0 when never set.
     */
    private int isCollection;
    private String scId;

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }
}
