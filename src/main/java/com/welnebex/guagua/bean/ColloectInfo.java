/*
 * Gson sets the four string fields and the getters return them unchanged; a key missing from the
 * reply leaves null, which callers should check.
 */
package com.welnebex.guagua.bean;

/**
 * One collected comic on the bookshelf, parsed by Gson. tags is a string holding a JSON object.
 */
public class ColloectInfo {

    private String bookId;
    private String bookName;
    private String coverImg;
    private String tags;

    public String getBookId() {
        return bookId;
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
}
