package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.r.launcher.cool.R;

/**
 * The sidebar handle's settings, read from the default preferences that the sidebar settings and
 * the drag-handle editor (DragHandleController) write: side ("drag_handle_location_new", 1 left,
 * 0 right), start as a percent of the screen height and length ("handle_pos_start_relative_*",
 * "handle_height_*", portrait or landscape), colour ("drag_handle_color"), opacity
 * ("drag_handle_opacity" in percent, 0 when "pref_drag_handle_transparent") and whether the handle
 * is on ("drag_handle_enable"). One instance per process.
 */
public final class SettingsStore {
    private static SettingsStore instance;

    public final Context context;
    /** 1 the left edge, 0 the right edge. */
    public int side = 1;
    /** Start of the handle, in percent of the screen height. */
    public int topPercent = 30;
    /** topPercent, under the name the handle window reads. */
    public int offsetPercent = 30;
    /** Length of the handle in pixels. */
    public int length;
    public int handleWidth;
    public int handleHeight;
    /** handleHeight, under the name the drag editor reads. */
    public int handleSize;
    /** Centre of the handle in pixels from the top, -1 when none was set. */
    public int handleCenter = -1;
    /** Distance the handle keeps from the bottom edge. */
    public int edgeMargin;
    public int handleColor;
    public float handleAlpha = 0.3f;
    public boolean handleDisabled = true;
    public boolean autoShow = true;
    public boolean autoHide;
    public boolean handleLocked;
    public boolean animate = true;
    public int speedFactor = 1;
    public int savedScroll;

    private SharedPreferences.OnSharedPreferenceChangeListener listener;

    private SettingsStore(Context context) {
        this.context = context;
        load(context, PreferenceManager.getDefaultSharedPreferences(context));
    }

    public static synchronized SettingsStore getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static SettingsStore get(Context context) {
        return getInstance(context);
    }

    /** Reads every value from prefs. */
    public void load(Context context, SharedPreferences prefs) {
        float density = context.getResources().getDisplayMetrics().density;
        boolean landscape = context.getResources().getConfiguration().orientation == 2
                && context.getResources().getBoolean(R.bool.hotseat_transpose_layout_with_orientation);
        side = prefs.getInt("drag_handle_location_new", 1);
        topPercent = prefs.getInt(landscape ? "handle_pos_start_relative_land" : "handle_pos_start_relative_port", 30);
        offsetPercent = topPercent;
        length = prefs.getInt(landscape ? "handle_height_land" : "handle_height_port", (int) (150 * density + 0.5f));
        handleWidth = (int) (12 * density + 0.5f);
        handleHeight = length;
        handleSize = length;
        edgeMargin = (int) (20 * density + 0.5f);
        handleColor = prefs.getInt("drag_handle_color", context.getResources().getColor(R.color.sidebar_color_transparent));
        handleAlpha = prefs.getBoolean("pref_drag_handle_transparent", false) ? 0f : prefs.getInt("drag_handle_opacity", 30) / 100f;
        handleDisabled = !prefs.getBoolean("drag_handle_enable", false);
    }

    /** Loads prefs now and again whenever one of them changes. */
    public void bindPreferences(Context context, SharedPreferences prefs) {
        load(context, prefs);
        if (listener == null) {
            listener = (p, key) -> load(this.context, p);
            prefs.registerOnSharedPreferenceChangeListener(listener);
        }
    }

    /** Reloads the settings that context's preferences hold. */
    public void applyTo(Context context) {
        load(context, PreferenceManager.getDefaultSharedPreferences(context));
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen height less the status bar. */
    public int getAvailableHeight() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        return dm.heightPixels - statusBar;
    }
}
