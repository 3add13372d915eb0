package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * The rounded-corners overlay window of the corner tool (MainActivity's switch shows it and takes
 * it away). It is hidden either through a hide method found by reflection on hideTarget
 * (useReflection) or by removing overlayView from viewManager; isShowing tells which state it is
 * in.
 */
public final class SelectionListener {
    public final Context context;
    public final WindowManager viewManager;
    public View overlayView;
    public boolean isShowing;
    public boolean useReflection;
    public Method hideMethod;
    public Object hideTarget;

    public SelectionListener(Context context) {
        this.context = context;
        this.viewManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Puts the corner overlay over the whole screen; it takes no touches. */
    public void showOverlay() {
        if (isShowing) {
            return;
        }
        overlayView = new CornerOverlayView(context);
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        viewManager.addView(overlayView, lp);
        isShowing = true;
    }
}
