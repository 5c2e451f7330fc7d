/*
 * Read-only holder: Gson sets the private fields by reflection and the getters just return them,
 * so a key missing from the reply leaves null, or 0 for type.
 */
package com.welnebex.guagua.bean;

/**
 * One home banner page, parsed by Gson from the banner reply. Field names are the JSON keys. A type
 * 2 banner's url is "bookId-<id>".
 */
public class Bannerinfo {

    private String name;
    private String imageUrl;
    private int type;
    private String url;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
