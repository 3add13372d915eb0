package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.r.launcher.Launcher;

/**
 * Sizes and draws the previews of edit mode's widget list: a preview is at most four desktop cells
 * and at most three quarters of the screen wide (and as high), drawn into a bitmap of its own.
 */
public final class WidgetPreviewManager {
    public final Launcher launcher;
    public final IconCache iconCache;
    public final DeviceProfile2 grid;
    public final int maxPreviewWidth;
    public final int maxPreviewHeight;
    /** The size the previews of the pages now loading are drawn at, and the page measured for it. */
    public int previewWidth;
    public int previewHeight;
    public com.r.launcher.PagedViewCellLayout cellLayout;

    public WidgetPreviewManager(Launcher launcher, IconCache iconCache) {
        this.launcher = launcher;
        this.iconCache = iconCache;
        this.grid = (DeviceProfile2) LauncherAppState.getInstance(launcher).profileHolder.profile;
        DisplayMetrics dm = launcher.getResources().getDisplayMetrics();
        this.maxPreviewWidth = dm.widthPixels * 3 / 4;
        this.maxPreviewHeight = dm.heightPixels * 3 / 4;
    }

    /** Draws the drawable into (x, y, x + w, y + h) of the bitmap; the drawable keeps its bounds. */
    public static void renderDrawableToBitmap(Drawable drawable, Bitmap bitmap, int x, int y, int w, int h) {
        if (bitmap == null || drawable == null) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        Rect old = drawable.copyBounds();
        drawable.setBounds(x, y, x + w, y + h);
        drawable.draw(canvas);
        drawable.setBounds(old);
        canvas.setBitmap(null);
    }
}
