/*
 * Read-only history row filled by Gson, with ids kept as strings as sent. readTime needs a long
 * because epoch milliseconds far exceed int's limit of about 2.1 billion.
 */
package com.welnebex.guagua.bean;

/**
 * One reading-history row, parsed by Gson: the book, the chapter last read and when (epoch ms).
 */
public class HistoryInfo {

    private String bookId;
    private String chapterId;
    private String bookName;
    private String readChapterName;
    private long readTime;
    private String coverImg;

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getReadChapterName() {
        return readChapterName;
    }

    public long getReadTime() {
        return readTime;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
