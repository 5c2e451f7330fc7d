package com.welnebex.guagua.bean;

/**
 * One row of the catalogue's filtered list, parsed by Gson. tags is a string holding a JSON object;
 * sentimentCn is the popularity as display text.
 */
public class ItemTypeChoiceInfo {

    private String id;
    private String bookName;
    private String coverImg;
    private String tags;
    private String updateTo;
    private String sentimentCn;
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

    public String getSentimentCn() {
        return sentimentCn;
    }

    public String getSynopsis() {
        return synopsis;
    }
}
