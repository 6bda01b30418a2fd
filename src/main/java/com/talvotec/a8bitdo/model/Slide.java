package com.talvotec.a8bitdo.model;

/**
 * One banner slide as the slide server lists it: the image's file name and the page it opens.
 */
public class Slide {
    private String photoName;
    private String url;

    public String getPhotoName() {
        return photoName;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The slide's image URL, which is what the banner cache stores.
     */
    @Override
    public String toString() {
        return "http://tools.gamepadvendor.example/hotpic/images/" + photoName;
    }
}
