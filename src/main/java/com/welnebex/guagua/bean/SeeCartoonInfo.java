/*
 * Gson builds now, prev and next as nested objects from the reply. Every level is Serializable, so
 * the whole reply can go into an Intent or Bundle.
 */
package com.welnebex.guagua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One chapter to read (2005 reply): its name and page images, and the ids of the chapters before
 * and after it.
 */
public class SeeCartoonInfo implements Serializable {

    private NowBean now;
    /**
     * Null when the reply omits prev or sends it as null, so check before reading its id; the same
     * holds for next.
     */
    private ChapterBean prev;
    private ChapterBean next;

    public NowBean getNow() {
        return now;
    }

    public ChapterBean getPrev() {
        return prev;
    }

    public ChapterBean getNext() {
        return next;
    }

    public static class NowBean implements Serializable {
        private String chapterName;
        private List<String> bodys;

        public String getChapterName() {
            return chapterName;
        }

        public List<String> getBodys() {
            return bodys;
        }
    }

    public static class ChapterBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
