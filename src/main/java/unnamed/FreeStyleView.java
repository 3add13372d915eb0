package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The free-style widget on the home screen: the apps of one widget id laid out by the shape adapter
 * of its style (MiscUtils.createFreestyleShape). Settings are read from "free_style_share_pre" under
 * keys prefixed with the widget id, as FreeStyleClickListener writes them. A tap on the widget opens
 * the style picker (ClickDispatcher kind 26); the create broadcast (BroadcastDispatcher kind 15) and
 * a new shortcut list (DispatchingObserver kind 2, once something publishes one) reload it through
 * setWidgetId.
 */
public class FreeStyleView extends FrameLayout {
    /** The view whose adapter last opened the app picker; the picker's result goes to it. */
    public static FreeStyleView activeView;

    public int widgetId;
    /** The widget's id as a tap hands it to the style list (ClickDispatcher kind 26). */
    public int styleInfo;
    /** The style index handed to MiscUtils.createFreestyleShape. */
    public int style;
    public AppListAdapter adapter;

    public final BroadcastDispatcher createReceiver = new BroadcastDispatcher(this, 15);

    public FreeStyleView(Context context, int widgetId) {
        super(context);
        setOnClickListener(new ClickDispatcher(this, 26));
        setWidgetId(widgetId);
    }

    /** Reads the settings of widgetId and rebuilds the slots. */
    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
        styleInfo = widgetId;
        // Mode 4 is MODE_MULTI_PROCESS, as the settings screen writes it.
        SharedPreferences prefs = getContext().getSharedPreferences("free_style_share_pre", 4);
        // Guess: the style is kept beside the other per-widget keys.
        style = prefs.getInt(widgetId + "free_style_style", style);
        removeAllViews();
        AppListAdapter shape = MiscUtils.INSTANCE.createFreestyleShape(style, getContext());
        adapter = shape;
        if (shape == null) {
            return;
        }
        BaseGridAdapter grid = (BaseGridAdapter) shape;
        grid.freeStyleView = this;
        grid.width = getWidth();
        int count = prefs.getInt(widgetId + "free_style_apps_count", -1);
        if (count >= 0) {
            shape.setSelection(count);
        }
        shape.setLoading(prefs.getBoolean(widgetId + "free_style_enable_app_title", false));
        shape.setItems(DeviceUtils.loadFreeStyleApps(getContext(), widgetId));
        // Show mode: cells of app-icon size, a tap starts the app.
        shape.refresh();
        layoutSlots();
    }

    /** The app picker's answer (request 4001) for this widget's slots: kept under the widget id and shown. */
    public void takePickedApps(Intent data) {
        DeviceUtils.saveFreeStyleApps(getContext(), widgetId, pickedApps((BaseGridAdapter) adapter, data));
        setWidgetId(widgetId);
    }

    /**
     * The apps ticked in the picker (intent_key_apps) in adapter's slots: an app it shows already
     * keeps its slot, a new one takes the first free slot from the one tapped (clickedId) on.
     */
    public static ArrayList<FreeStyleAppInfo> pickedApps(BaseGridAdapter adapter, Intent data) {
        ArrayList<ComponentName> picked = ComponentKey.pickedComponents(data);
        ArrayList<FreeStyleAppInfo> apps = new ArrayList<>();
        HashSet<Integer> taken = new HashSet<>();
        for (Object o : adapter.appInfos) {
            FreeStyleAppInfo info = (FreeStyleAppInfo) o;
            if (picked.remove(info.app.componentName)) {
                apps.add(info);
                taken.add(info.position);
            }
        }
        int slot = adapter.clickedId;
        for (ComponentName componentName : picked) {
            for (int i = 0; i < adapter.getItemCount() && taken.contains(slot); i++) {
                slot = (slot + 1) % adapter.getItemCount();
            }
            ShortcutInfo3 app = new ShortcutInfo3();
            app.componentName = componentName;
            apps.add(new FreeStyleAppInfo(slot, app));
            taken.add(slot);
        }
        return apps;
    }

    /** Adds one view per slot, moved from the centre by the adapter's offset for that slot. */
    private void layoutSlots() {
        AppListAdapter shape = adapter;
        if (shape == null || getWidth() == 0) {
            return;
        }
        for (int position = 0; position < shape.getItemCount(); position++) {
            View item = shape.getItem(position);
            if (item == null) {
                continue;
            }
            Point2F offset = shape.getHolder(position);
            if (shape instanceof ShapeAppAdapter) {
                // styles 29 and up give a slot's centre in fractions 0..1 of the shape's area
                offset = new Point2F((offset.x - 0.5f) * getWidth(), (offset.y - 0.5f) * getHeight());
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, 17);
            addView(item, params);
            // a finger held on a slot picks the widget up, as one held on the widget does (Launcher.onLongClick)
            item.setOnLongClickListener(v -> performLongClick());
            item.setTranslationX(offset.x);
            item.setTranslationY(offset.y);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if ((w != oldw || h != oldh) && adapter != null) {
            ((BaseGridAdapter) adapter).width = w;
            // Rebuilt after this layout pass, since the slot offsets scale with the size.
            post(() -> {
                removeAllViews();
                layoutSlots();
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(createReceiver,
                new IntentFilter("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(createReceiver);
        if (activeView == this) {
            activeView = null;
        }
        super.onDetachedFromWindow();
    }
}
