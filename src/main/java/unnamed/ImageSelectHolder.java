package unnamed;

import com.gallery.imageselector.ImageSelectorActivity;

/** Carries the picture picker whose media scan runs off the UI thread (TaskRunnable2 kind 21, ActionRunnable kind 28). */
public final class ImageSelectHolder {
    public final ImageSelectorActivity target;

    public ImageSelectHolder(ImageSelectorActivity target) {
        this.target = target;
    }
}
