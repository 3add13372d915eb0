package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Click on a photo-frame preview: asks the screen that shows the frame (a ContentListener) to pick a
 * photo. Kind 0 on a Frame13 hands the pick to MultiTypeHolder2 (opens the crop screen for "Frame13"); any
 * other to SwitchableHolder, which opens it for the frame (kind 1, a downloaded frame from
 * ActionRunnable: the bean's frame_type; 0, 2 and 3: the view's own "FrameN") with the view's theme
 * and photo slot.
 */
public final class PreviewClickListener3 implements View.OnClickListener {
    public final FramePhotoView photoView;
    public final int kind;

    public PreviewClickListener3(FramePhotoView photoView, int kind) {
        this.photoView = photoView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = photoView.mContext;
        // Only a screen that can pick images takes the click; elsewhere it does nothing.
        if (context instanceof ContentListener) {
            PickResultListener listener = kind == 0 && photoView.widgetType == 13
                    ? new MultiTypeHolder2(this, 0)
                    : new SwitchableHolder(kind, kind == 1 ? photoView.frameWidgetBean.getFrame_type() : "Frame" + photoView.widgetType, this);
            ((ContentListener) context).onAction(listener);
        }
    }
}
