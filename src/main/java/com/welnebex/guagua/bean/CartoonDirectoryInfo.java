/*
 * Describes one chapter entry of a book's directory as a serializable bean with getters and
 * setters only. It holds the chapter's name, cover, order, its own ids and the owning bookId, a
 * VIP marker and a creation time. No value is checked or converted, so each getter returns exactly
 * what was set or deserialized.
 */
package com.welnebex.guagua.bean;

import java.io.Serializable;

/**
 * 目录章节
 */
public class CartoonDirectoryInfo implements Serializable {

    private String chapterName;
    private String chapterCover;
    /**
     * An int, not a boolean; it is 0 when never set, and no meaning for its values is defined in
     * this class.
     */
    private int isvip;
    private int chapterOrder;
    /**
     * buyGold, bodys and bodyImgs are typed Object, so callers must check the runtime type before
     * casting any of them.
     */
    private Object buyGold;
    private String bookId;
    /**
     * chapterId and id are separate fields, and neither one is derived from the other.
     */
    private String chapterId;
    private Object bodys;
    private Object bodyImgs;
    private String id;
    /**
     * A raw long with no unit fixed by this class; it defaults to 0.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterCover() {
        return chapterCover;
    }

    public void setChapterCover(String chapterCover) {
        this.chapterCover = chapterCover;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public int getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public Object getBuyGold() {
        return buyGold;
    }

    public void setBuyGold(Object buyGold) {
        this.buyGold = buyGold;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public Object getBodys() {
        return bodys;
    }

    public void setBodys(Object bodys) {
        this.bodys = bodys;
    }

    public Object getBodyImgs() {
        return bodyImgs;
    }

    public void setBodyImgs(Object bodyImgs) {
        this.bodyImgs = bodyImgs;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
