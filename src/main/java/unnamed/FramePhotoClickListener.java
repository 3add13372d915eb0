package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Click on one photo slot of the two-, three- and style-21 frame layouts: the screen that shows
 * the frame (a ContentListener) gets a crop listener for the slot, so the photo picked next opens
 * the crop screen for the layout's frame (frameType 0 "Frame26", 1 "Frame25", 2 "Frame21", as FramePhotoView
 * passes them; CropPhotoListener counts them the other way round), and records the slot as the one to fill
 * in the setting the layout's page reads when it shows the cut, as ActionClickListener2 does.
 */
public final class FramePhotoClickListener implements View.OnClickListener {
    public final FramePhotoView photoView;
    public final Context context;
    public final int slot;
    public final int frameType;

    /** index is the view's place in its layout; the slot already names the photo. */
    public FramePhotoClickListener(FramePhotoView photoView, Context context, int slot, int index, int frameType) {
        this.photoView = photoView;
        this.context = context;
        this.slot = slot;
        this.frameType = frameType;
    }

    @Override
    public final void onClick(View view) {
        if (context instanceof ContentListener) {
            ((ContentListener) context).onAction(new CropPhotoListener(photoView, context, slot, 2 - frameType));
        }
        photoView.saveIntPref(slot, new String[]{"threeWhichIMG1", "twoWhichIMG1", "threeWhichIMG2"}[frameType]);
    }
}
