/*
 * Gson turns each element of the JSON array under list into a ListBean. ListBean is static, so it
 * can be built without an enclosing HomeTypeInfo.
 */
package com.welnebex.guagua.bean;

import java.util.List;

/**
 * One home section, parsed by Gson from the home reply: its name, its type id and its books. Field
 * names are the JSON keys.
 */
public class HomeTypeInfo {

    private String name;
    private String typeId;
    /**
     * Null when the reply has no list key, so check before iterating.
     */
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public String getTypeId() {
        return typeId;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One book of a section. tags is a string holding a JSON object of tag names.
     */
    public static class ListBean {
        /**
         * Ids here are strings, as in the other book rows.
         */
        private String id;
        private String bookName;
        private String coverImg;
        private String tags;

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
    }
}
