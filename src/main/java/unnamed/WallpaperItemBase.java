package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.wallpaperpicker.WallpaperPickerActivity;

/**
 * One entry of the wallpaper picker's list. Its view carries the entry as tag; a tap calls
 * onClick (preview it, or start whatever the entry opens), and the picker's set button calls
 * onSave on the selected entry.
 */
public abstract class WallpaperItemBase {
    public View view;

    public View createView(WallpaperPickerActivity activity, LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    public void onClick(WallpaperPickerActivity activity) {
    }

    public void onSave(WallpaperPickerActivity activity) {
    }

    /** Whether a tap marks this entry as the selected one. */
    public boolean isSelectable() {
        return false;
    }

    /** Whether the set button applies this entry. */
    public boolean canApply() {
        return false;
    }

    // --- the thumbnail SavedWallpaperSaver stores beside a saved wallpaper ---

    /**
     * The image cut to the picker's thumbnail shape (106 x 94 dp; its left part when leftAligned,
     * else its middle), turned by rotation and scaled to the thumbnail height; null when the image
     * cannot be read.
     */
    public static android.graphics.Bitmap createThumbnail(LoadResult source, android.content.Context context, int rotation, boolean leftAligned) {
        if (source.status != LoadResult.LOADED && !source.load()) {
            return null;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int thumbWidth = Math.round(106 * density);
        int thumbHeight = Math.round(94 * density);
        // The crop is taken before the turn, so a quarter turn swaps the shape's sides.
        int shapeWidth = rotation % 180 == 0 ? thumbWidth : thumbHeight;
        int shapeHeight = rotation % 180 == 0 ? thumbHeight : thumbWidth;
        int width = source.previewBitmap.getWidth();
        int height = source.previewBitmap.getHeight();
        float scale = Math.min(width / (float) shapeWidth, height / (float) shapeHeight);
        float cropWidth = shapeWidth * scale;
        float cropHeight = shapeHeight * scale;
        float left = leftAligned ? 0 : (width - cropWidth) / 2;
        float top = (height - cropHeight) / 2;
        android.graphics.RectF crop = new android.graphics.RectF(left, top, left + cropWidth, top + cropHeight);
        return new BitmapCropTask(source, context, crop, rotation, thumbWidth, thumbHeight, null).cropBitmap();
    }
}
