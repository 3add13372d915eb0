package unnamed;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * One folder of the media picker: its name and the pictures (or videos) in it, the first of which
 * is its cover in the folder list.
 */
public final class ItemEvent {
    public final String name;
    public final ArrayList<Image> images;

    public ItemEvent(String name, ArrayList<Image> images) {
        this.name = name;
        this.images = images;
    }
}
