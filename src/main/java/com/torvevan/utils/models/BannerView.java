package com.torvevan.utils.models;

/**
 * A list entry that stands for a banner row, optionally with a title; not a View.
 */
public class BannerView {

    private String title;

    public BannerView() {
    }

    public BannerView(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
