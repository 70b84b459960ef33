package com.valrerel.chintmall.model;

/**
 * A banner picture; the latest news reuses it for title and content.
 */
public class IndexAds {

    private String pictureUrl;
    private String title;
    private String content;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
