package com.gallery.imageselector.entry;

import android.net.Uri;

/**
 * One picture or video of the media store as the selectors list it: its file path, the time it
 * was added, its name, its length in ms (videos), its content uri, and whether it is selected.
 */
public class Image {
    public String path;
    public long time;
    public String name;
    public long duration;
    public Uri contentUri;
    public boolean selected;

    public Image(String path, long time, String name, long duration, Uri contentUri) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.duration = duration;
        this.contentUri = contentUri;
    }
}
