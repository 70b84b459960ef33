package com.valrerel.chintmall.model;

/**
 * An uploaded picture: its file name and its path on the server.
 */
public class Image {

    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
