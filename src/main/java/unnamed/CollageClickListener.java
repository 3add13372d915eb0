package unnamed;

import android.view.View;

/**
 * Click on one photo of the four-photo (kind 0) or two-photo (kind 1) collage: records the slot
 * as the one to fill ("mWhichIMG" / "mWhichIMG2", read back in FramePhotoView's constructor, and
 * the page's fourSelectedIndex / twoSelectedIndex, which it fills when it shows the cut) and
 * lets the next picked photo open the crop screen of Frame12 for that slot (SchemaHolder), as
 * ActionClickListener2 does for the multi-photo layouts.
 */
public final class CollageClickListener implements View.OnClickListener {
    public final FramePhotoView photoView;
    public final int slot;
    public final int kind;

    public CollageClickListener(FramePhotoView photoView, int slot, int kind) {
        this.photoView = photoView;
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (photoView.mContext instanceof ContentListener) {
            photoView.whichImage = slot;
            ((ContentListener) photoView.mContext).onAction(new SchemaHolder(photoView, 0));
        }
        photoView.saveIntPref(slot, kind == 0 ? "mWhichIMG" : "mWhichIMG2");
        if (kind == 0) {
            photoView.fourSelectedIndex = slot;
        } else {
            photoView.twoSelectedIndex = slot;
        }
    }
}
