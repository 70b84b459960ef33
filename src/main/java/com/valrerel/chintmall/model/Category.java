/*
 * Holds one product category and, through children, the sub-categories under it, forming a tree of
 * the same type; every field is read-only from outside.
 */
package com.valrerel.chintmall.model;

import java.util.List;

/**
 * A product category; children are its sub-categories.
 */
public class Category {

    private int id;
    private String name;
    private String text;
    private String pictureUrl;
    /**
     * Nothing here sets this list, so it can be null at a leaf; check it before walking the tree.
     */
    private List<Category> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public List<Category> getChildren() {
        return children;
    }
}
