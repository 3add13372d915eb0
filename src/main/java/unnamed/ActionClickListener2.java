/*
 * Handles a click by handing a crop action to the hosting context, when that context is a
 * ContentListener, and then storing an int preference through the photo view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final FramePhotoView photoView;
    public final Context context;
    public final int cropMode;
    public final int prefValue;
    public final String prefKey;

    public ActionClickListener2(FramePhotoView photoView, Context context, int i, int j, String s) {
        this.photoView = photoView;
        this.context = context;
        cropMode = i;
        prefValue = j;
        prefKey = s;
    }

    @Override
    public final void onClick(View view) {
        if (context instanceof ContentListener) {
            ((ContentListener) context).onAction(new CropPhotoListener(photoView, context, cropMode, 3));
        }
        // This is saved whether or not the context accepted the crop action.
        photoView.saveIntPref(prefValue, prefKey);
    }
}
