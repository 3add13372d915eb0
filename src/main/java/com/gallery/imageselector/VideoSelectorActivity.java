package com.gallery.imageselector;

import com.gallery.imageselector.entry.Image;
import java.util.ArrayList;

/** Picks videos from the media store; see {@link MediaSelectorActivity} for extras and result. */
public class VideoSelectorActivity extends MediaSelectorActivity {
    /** The videos picked on the screen that is open. */
    public static final ArrayList<Image> selectedCache = new ArrayList<>();

    @Override
    boolean isVideo() {
        return true;
    }

    @Override
    ArrayList<Image> selection() {
        return selectedCache;
    }
}
