/*
 * Inherits every field and getter of HomeCartoonItemInfo, so Gson fills those keys as well as
 * sentimentCn.
 */
package com.welnebex.guagua.bean;

/**
 * One row of the catalogue's filtered list, parsed by Gson: a book with its popularity also as
 * display text, sentimentCn.
 */
public class ItemTypeChoiceInfo extends HomeCartoonItemInfo {

    private String sentimentCn;

    public String getSentimentCn() {
        return sentimentCn;
    }
}
