/*
 * Both fields are strings set by Gson and exposed read-only; a missing key stays null.
 */
package com.welnebex.guagua.bean;

/**
 * One catalogue type, parsed by Gson. The id is sent back as q_typeId.
 */
public class CartoonTypesInfo {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
