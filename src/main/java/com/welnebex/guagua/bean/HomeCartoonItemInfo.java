/*
 * Read-only book row filled by Gson. ItemTypeChoiceInfo extends it with one more field, so both
 * parse the same keys.
 */
package com.welnebex.guagua.bean;

/**
 * One book in the flat lists (section books, popular/updated, search, you may like), parsed by
 * Gson. tags is a string holding a JSON object; sentiment is the popularity count.
 */
public class HomeCartoonItemInfo {

    private String id;
    private String bookName;
    private String coverImg;
    private String tags;
    private String updateTo;
    /**
     * A long count that stays 0 when omitted; updateTo and synopsis are text and stay null
     * instead.
     */
    private long sentiment;
    private String synopsis;

    public String getId() {
        return id;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getTags() {
        return tags;
    }

    public String getUpdateTo() {
        return updateTo;
    }

    public long getSentiment() {
        return sentiment;
    }

    public String getSynopsis() {
        return synopsis;
    }
}
