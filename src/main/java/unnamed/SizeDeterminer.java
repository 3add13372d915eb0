/*
 * Works out one target dimension for a view, falling back to the larger screen dimension. That
 * value is cached in a static field shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

public final class SizeDeterminer {
    public final View view;
    public final ArrayList callbacks = new ArrayList<>();
    public SizeRequest request;
    public static Integer maxDisplaySize;

    public SizeDeterminer(View view) {
        this.view = view;
    }

    /**
     * Subtracts screenComponentSize from screenTargetSize, then from imageViewTargetSize, and
     * returns the first positive result, so 300 minus 20 gives 280. Otherwise it returns 0 while a
     * layout is pending or whenever screenTargetSize isn't -2.
     */
    public final int determineSize(int imageViewTargetSize, int screenTargetSize, int screenComponentSize) {
        int availableTargetSize = screenTargetSize - screenComponentSize;
        if (availableTargetSize > 0) {
            return availableTargetSize;
        }
        int availableImageViewTargetSize = imageViewTargetSize - screenComponentSize;
        if (availableImageViewTargetSize > 0) {
            return availableImageViewTargetSize;
        }
        View view = this.view;
        if ((view.isLayoutRequested()) || screenTargetSize != -2) {
            return 0;
        }
        Log.isLoggable("CustomViewTarget", 4);
        Context context = this.view.getContext();
        // Computed once from the default display. Taking the larger of width and height keeps the
        // value the same in either orientation.
        if (SizeDeterminer.maxDisplaySize == null) {
            final WindowManager windowManager = (WindowManager)context.getSystemService("window");
            LiveEffects.checkNotNull(windowManager, "Argument must not be null");
            final Display defaultDisplay = ((WindowManager)windowManager).getDefaultDisplay();
            final Point point = new Point();
            defaultDisplay.getSize(point);
            SizeDeterminer.maxDisplaySize = Math.max(point.x, point.y);
        }
        return SizeDeterminer.maxDisplaySize;
    }
}
