/*
 * Works out one pixel dimension for an image view's target size. It tries the layout size minus an
 * offset, then the first argument minus that offset. Failing both, it uses the largest screen
 * side, but only for a wrap_content size on a view with no pending layout. The screen side is
 * measured once and cached in a static field shared by every instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;

public final class ViewSizeResolver {
    public final ArrayList pendingCallbacks = new ArrayList();
    public SizeRequest request;
    public final View view;
    public static Integer screenMaxSize;

    public ViewSizeResolver(ImageView view) {
        this.view = view;
    }

    /**
     * Examples: paramSize 300 and diff 20 give 280. With paramSize -2 (WRAP_CONTENT), padding 0,
     * diff 20 and no layout pending, both subtractions are negative, so a 1080 by 2340 screen
     * gives 2340. Returns 0 when no size can be known yet.
     */
    public final int resolveDimension(int padding, int paramSize, int diff) {
        int size = paramSize - diff;
        if (size > 0) {
            return size;
        }

        int maxSizeMinusPadding = padding - diff;
        if (maxSizeMinusPadding > 0) {
            return maxSizeMinusPadding;
        }

        View view = this.view;
        // Returns 0 while a layout is pending or when the size is not wrap_content.
        if (view.isLayoutRequested() || paramSize != -2) {
            return 0;
        }

        Log.isLoggable("ViewTarget", 4);
        Context context = view.getContext();
        // Cached largest screen dimension, used for wrap_content sizes
        if (screenMaxSize == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            LiveEffects.checkNotNull(windowManager, "Argument must not be null");
            Display defaultDisplay = ((WindowManager) windowManager).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            // The larger of width and height is kept, so the result does not change with
            // orientation.
            screenMaxSize = Math.max(point.x, point.y);
        }

        return screenMaxSize;
    }
}
