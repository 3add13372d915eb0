package unnamed;

import android.app.Activity;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * The picking state of an image grid (ClickListener kind 15): the pictures picked so far, the most
 * that may be picked (0 or less: no limit), the screen that shows the grid, and the controller whose
 * host is the ImageSelectorActivity that previews the last pick (null: no preview).
 */
public final class PickerState {
    public final ArrayList<Image> selectedImages = new ArrayList<>();
    public int maxCount;
    public Activity activity;
    public ControllerAdapter controller;
}
