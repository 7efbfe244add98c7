package com.torvevan.feed.model;

/**
 * One page of the new-post idea slides: a picture and its caption.
 */
public class Slide {

    private final int drawableId;
    private final int stringId;

    public Slide(int drawableId, int stringId) {
        this.drawableId = drawableId;
        this.stringId = stringId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getStringId() {
        return stringId;
    }
}
