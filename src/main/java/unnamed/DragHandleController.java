/*
 * Shows a full-screen, dimmed overlay window holding a bar with a top and a bottom grip, placed on
 * the left or right edge. The grips, the bar and the ok, cancel, location, top, middle and bottom
 * buttons each get a DragHandleTouchListener tagged with a code from 0 to 8, and key events go to
 * a KeyListenerImpl. show() loads the saved top percentage, length, side and colour into pixel
 * fields. rebuildHandles() redraws the views and re-adds them, and its layoutHandles() step turns
 * the pixel span back into handleRatio and handleHeight. recalculateBounds() converts those two
 * back into pixels and rebuilds, so the fields make a round trip on every rebuild.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.r.launcher.cool.R;

public final class DragHandleController {
    /**
     * Sizes in density-independent pixels; the constructor and layoutHandles multiply them by
     * density and round to the nearest pixel.
     */
    private static final int HANDLE_HEIGHT = 60;
    private static final int HANDLE_WIDTH = 40;
    private static final int SIDEBAR_WIDTH = 20;
    public final Context context;
    public final WindowManager windowManager;
    public final SharedPreferences preferences;
    public final float density;
    public final int touchSlop;
    public final SettingsStore settings;
    public final int handleWidth;
    public final int handleMinHeight;
    public final Drawable handleDrawable;
    public final Drawable startHandleDrawable;
    public final Drawable endHandleDrawable;
    public final LinearLayout gestureView;
    public final LinearLayout leftHandleContainer;
    public final LinearLayout rightHandleContainer;
    public final Button locationButton;
    public final ImageView barView;
    public final ImageView topHandleView;
    public final ImageView bottomHandleView;
    public float dragStartX;
    public float dragStartY;
    /**
     * Bar length in pixels and the bar top as a whole percentage of the available height;
     * layoutHandles writes both and recalculateBounds reads them.
     */
    public int handleHeight;
    public int handleRatio;
    /**
     * Pixel offsets of the bar's top and bottom edges; show and recalculateBounds set them and
     * layoutHandles derives the bar height from their difference.
     */
    public int handleBottomY;
    public int handleTopY;
    public int handleColor;
    /**
     * Guards show and hide so the overlay is added to and removed from the window manager at most
     * once each.
     */
    public boolean isShowing;
    /**
     * A value of 1 puts the bar in the left container with left gravity and mirrored drawables;
     * any other value uses the right side.
     */
    public int location = 1;

    public DragHandleController(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        density = context.getResources().getDisplayMetrics().density;
        Point displaySize = new Point();
        windowManager.getDefaultDisplay().getSize(displaySize);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        settings = SettingsStore.getInstance(context);
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 40 dp gives
        // 110.5 and becomes 110.
        handleWidth = (int) ((HANDLE_WIDTH * density) + 0.5);
        handleMinHeight = (int) ((HANDLE_HEIGHT * density) + 0.5);
        handleDrawable = context.getResources().getDrawable(R.drawable.drag_handle);
        startHandleDrawable = context.getResources().getDrawable(R.drawable.drag_handle_start);
        endHandleDrawable = context.getResources().getDrawable(R.drawable.drag_handle_end);
        // Inflated with no parent because show() adds it as the root view of its own window.
        gestureView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.settings_gesture_view, null, false);
        leftHandleContainer = gestureView.findViewById(R.id.drag_handle_view_left);
        rightHandleContainer = gestureView.findViewById(R.id.drag_handle_view_right);
        Button okButton = gestureView.findViewById(R.id.ok_button);
        Button cancelButton = gestureView.findViewById(R.id.cancel_button);
        locationButton = gestureView.findViewById(R.id.location_button);
        Button topButton = gestureView.findViewById(R.id.top_button);
        Button middleButton = gestureView.findViewById(R.id.middle_button);
        Button bottomButton = gestureView.findViewById(R.id.bottom_button);
        barView = new ImageView(context);
        // The integer passed with each listener tells the shared DragHandleTouchListener which
        // view the touch came from.
        barView.setOnTouchListener(new DragHandleTouchListener(this, 0));
        topHandleView = new ImageView(context);
        topHandleView.setOnTouchListener(new DragHandleTouchListener(this, 1));
        bottomHandleView = new ImageView(context);
        bottomHandleView.setOnTouchListener(new DragHandleTouchListener(this, 2));
        okButton.setOnTouchListener(new DragHandleTouchListener(this, 3));
        cancelButton.setOnTouchListener(new DragHandleTouchListener(this, 4));
        locationButton.setOnTouchListener(new DragHandleTouchListener(this, 5));
        topButton.setOnTouchListener(new DragHandleTouchListener(this, 6));
        middleButton.setOnTouchListener(new DragHandleTouchListener(this, 7));
        bottomButton.setOnTouchListener(new DragHandleTouchListener(this, 8));
        gestureView.setFocusableInTouchMode(true);
        // Focusable in touch mode so the overlay can take focus and receive key events through
        // this listener.
        gestureView.setOnKeyListener(new KeyListenerImpl(this, 1));
    }

    public final void recalculateBounds() {
        // Integer division drops the remainder first: with 1850 px available and a ratio of 30,
        // 1850 / 100 = 18 and the top is 18 * 30 = 540.
        handleTopY = (SettingsStore.getInstance(context).getAvailableHeight() / 100) * handleRatio;
        handleBottomY = (SettingsStore.getInstance(context).getAvailableHeight() / 100) * handleRatio + handleHeight;
        // rebuildHandles runs layoutHandles, which recomputes handleRatio and handleHeight from
        // the pixel values just set.
        rebuildHandles();
    }

    public final void hide() {
        if (!isShowing) {
            return;
        }
        windowManager.removeView(gestureView);
        isShowing = false;
    }

    public final void show() {
        if (isShowing) {
            return;
        }
        // Settings must be loaded before topPercent and length are read below, or the previous
        // values would be used.
        settings.load(context, preferences);
        SettingsStore gs = SettingsStore.getInstance(context);
        handleTopY = (gs.getAvailableHeight() / 100) * gs.topPercent;
        SettingsStore gs2 = SettingsStore.getInstance(context);
        // The bottom edge is the top edge plus the stored length in pixels, so a length of 300
        // with the top at 540 puts it at 840.
        handleBottomY = (gs2.getAvailableHeight() / 100) * gs2.topPercent + gs2.length;
        // Defaults to 1 (left) when nothing is saved; the button label then shows which way the
        // handle can be moved.
        location = preferences.getInt("drag_handle_location_new", 1);
        if (location == 1) {
            locationButton.setText(">>");
        } else {
            locationButton.setText("<<");
        }
        // Falls back to the sidebar_color_transparent resource when no colour is saved;
        // rebuildHandles later forces its alpha to opaque.
        handleColor = preferences.getInt("drag_handle_color", context.getResources().getColor(R.color.sidebar_color_transparent));
        rebuildHandles();
        // Full-screen TYPE_PHONE overlay, which needs the system alert window permission, dimming
        // what lies behind it to 80 percent.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_DIM_BEHIND, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.8f;
        // isShowing is set only after addView returns, so a failed add leaves the controller
        // marked as hidden.
        windowManager.addView(gestureView, params);
        isShowing = true;
    }

    public final void layoutHandles() {
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                (int) ((SIDEBAR_WIDTH * density) + 0.5), handleBottomY - handleTopY);
        // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT, matching the side chosen by location.
        barParams.gravity = location == 1 ? 3 : 5;
        barView.setLayoutParams(barParams);

        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(-2, handleWidth);
        // Pulling the grip up by its own height makes it end exactly at handleTopY, where the bar
        // begins.
        topParams.topMargin = handleTopY - handleWidth;
        topParams.gravity = location == 1 ? 3 : 5;
        topHandleView.setLayoutParams(topParams);

        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(-2, handleWidth);
        bottomParams.gravity = location == 1 ? 3 : 5;
        bottomHandleView.setLayoutParams(bottomParams);

        // Needs an available height of at least 100, otherwise the integer divisor is 0 and this
        // throws ArithmeticException; with 540 and 1850 the ratio is 540 / 18 = 30.
        handleRatio = handleTopY / (settings.getAvailableHeight() / 100);
        handleHeight = handleBottomY - handleTopY;
    }

    public final void rebuildHandles() {
        // Both containers are cleared because the same three views are re-added below and a view
        // with a parent cannot be added again.
        leftHandleContainer.removeAllViews();
        rightHandleContainer.removeAllViews();
        Drawable drawable = handleDrawable;
        Drawable topDrawable = startHandleDrawable;
        Drawable bottomDrawable = endHandleDrawable;

        // On the left side the handle drawables are mirrored and start/end swap places.
        if (location == 1) {
            drawable = ActivityUtils.mirrorDrawable(context.getResources(), handleDrawable);
            Drawable swapped = ActivityUtils.mirrorDrawable(context.getResources(), endHandleDrawable);
            bottomDrawable = ActivityUtils.mirrorDrawable(context.getResources(), startHandleDrawable);
            topDrawable = swapped;
        }

        barView.setScaleType(ImageView.ScaleType.FIT_XY);
        Resources resources = context.getResources();
        // Keeps the RGB bits and forces full opacity, so 0x80FF0000 becomes 0xFFFF0000.
        int colorWithAlpha = (handleColor & 0xFFFFFF) | 0xFF000000;
        // A new BitmapDrawable wraps the bitmap so the colour filter does not land on the shared
        // handle drawable; the cast throws ClassCastException unless the drawable is a
        // BitmapDrawable.
        Drawable bar = new BitmapDrawable(resources, ((BitmapDrawable) drawable).getBitmap());
        bar.setColorFilter(colorWithAlpha, PorterDuff.Mode.SRC_ATOP);
        barView.setImageDrawable(bar);
        barView.getDrawable().setColorFilter(colorWithAlpha, PorterDuff.Mode.SRC_ATOP);

        topHandleView.setScaleType(ImageView.ScaleType.FIT_XY);
        topHandleView.setImageDrawable(topDrawable);

        bottomHandleView.setScaleType(ImageView.ScaleType.FIT_XY);
        bottomHandleView.setImageDrawable(bottomDrawable);

        // Layout params are set before the views are added so each container measures them with
        // the new sizes.
        layoutHandles();
        LinearLayout target = location == 1 ? leftHandleContainer : rightHandleContainer;
        // Order matters in the container: top grip, then bar, then bottom grip.
        target.addView(topHandleView);
        target.addView(barView);
        target = location != 1 ? rightHandleContainer : leftHandleContainer;
        target.addView(bottomHandleView);
    }
}
