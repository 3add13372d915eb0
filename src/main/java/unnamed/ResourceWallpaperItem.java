/*
 * Wallpaper picker tile backed by a bitmap resource. A click loads the resource into the picker as
 * the current wallpaper source. Saving crops it to the default wallpaper size through a task run
 * on the picker's loaderHandler. The tile is always selectable and applicable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.android.wallpaperpicker.CropAndFinishHandler;
import com.android.wallpaperpicker.WallpaperPickerActivity;

public final class ResourceWallpaperItem extends WallpaperPreviewItem {

    public final Resources resources;
    public final int resourceId;

    public ResourceWallpaperItem(Resources resources, int resourceId, Drawable thumbnail) {
        super(thumbnail);
        this.resources = resources;
        this.resourceId = resourceId;
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final boolean canApply() {
        return true;
    }

    @Override
    public final void onClick(final WallpaperPickerActivity wpa) {
        // The set button is disabled before the source is swapped, and nothing in this method
        // enables it again.
        wpa.setWallpaperButtonEnabled(false);
        LoadResult tileSource = new ResourceBitmapSource(resources, resourceId);
        wpa.setWallpaperSource(tileSource, false, false, new MultiTypeHolder(wpa, 26), new TaskRunnable6(tileSource, 11, wpa, false));
    }

    @Override
    public final void onSave(WallpaperPickerActivity wpa) {
        // A fresh source is built for saving rather than reused from onClick.
        ResourceBitmapSource r = new ResourceBitmapSource(resources, resourceId);
        // These dimensions come from whatever source the crop view currently holds, not from the
        // resource. The crop rectangle therefore fits this image only after onClick has set it
        // there.
        Point currentDims = wpa.cropView.getSourceDimensions();
        Point screenDimensions = WallpaperPickerActivity.getDefaultWallpaperSize(wpa.getResources(), wpa.getWindowManager());
        RectF cropRectangle = SlideTransition.fitRect(
                currentDims.x, currentDims.y, screenDimensions.x, screenDimensions.y, false);
        CropAndFinishHandler onEndCrop = new CropAndFinishHandler(wpa, new Point(0, 0), true);
        // The crop uses the resource's own rotation, targets the screen dimensions and reports to
        // CropAndFinishHandler.
        TaskUtils.execute(wpa, new BitmapCropTask(r, wpa, cropRectangle, r.getRotation(wpa),
                screenDimensions.x, screenDimensions.y, onEndCrop), wpa.loaderHandler);
    }
}
