package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

/**
 * Posted to the main thread once a downloaded frame is laid out (ActionRunnable). Kind 10: draws
 * the frame's background container, with the add markers off, into a bitmap that becomes the edit
 * config's photo, as the built-in frames save theirs; then the add markers come back.
 */
public final class WallpaperRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object view;
    public final Object items;

    public WallpaperRunnable(Object target, int kind, Object view, Object items) {
        this.target = target;
        this.kind = kind;
        this.view = view;
        this.items = items;
    }

    @Override
    public final void run() {
        if (kind == 10) {
            FramePhotoView framePhotoView = (FramePhotoView) target;
            View background = (View) view;
            // A container not laid out yet has no size to draw.
            if (background.getWidth() > 0 && background.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
                background.draw(new Canvas(bitmap));
                String savedPath = LauncherHelper.saveBitmap(framePhotoView.mContext, bitmap);
                if (framePhotoView.editConfig != null) {
                    framePhotoView.editConfig.photoPath = savedPath;
                }
            }
            new RunnableBatch(2, (ArrayList) items).run();
        }
    }
}
