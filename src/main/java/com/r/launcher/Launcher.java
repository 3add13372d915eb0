package com.r.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.r.launcher.cool.R;
import com.r.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.HashMap;
import java.util.List;

import unnamed.AppInfo;
import unnamed.ItemInfo2;
import unnamed.LauncherAppState;
import unnamed.LauncherAppWidgetHost;
import unnamed.ShortcutInfo2;

/**
 * The home screen: the workspace pages above the hotseat, both filled by the model. Tapping an
 * icon starts its intent; a long press picks it up to drag it to another cell or page.
 */
public class Launcher extends com.r.launcher.dragndrop.BaseActivity implements LauncherModel.Callbacks, unnamed.ItemClickHandler, unnamed.LauncherViews,
        View.OnClickListener, View.OnLongClickListener, unnamed.ContentListener {
    /** Preference key of the time the home screen was last left; AliveJobService reads it. */
    public static String analyticsTag = "launcher_last_stop_time";
    public static boolean isSmallButtonSpacing;
    /** Set while some folder has a cover made for it; the hotseat then draws folder covers. */
    public static boolean hasFolderCoverKey;
    public static BitmapDrawable sDefaultIcon;
    /** Icon labels draw a shadow (the font-shadow setting). */
    public static boolean labelShadowsEnabled;
    /** How the apps drawer stands as the library: 3 while it is pulled in from the side, 2 once it has settled back. */
    public static int drawerState;
    /** Raised when the drawer must go back to its first page the next time it opens. */
    public static boolean drawerNeedsReset;
    /** The page the desktop opens on. */
    public int defaultPageIndex;

    /** Every item of the desktop and the folders, by id. */
    public static final HashMap<Long, ItemInfo2> itemsById = new HashMap<>();

    public LauncherAppState appState;
    public LauncherAppWidgetHost appWidgetHost;
    /** The bar above the desktop: its drop targets (delete, edit) show while an icon is dragged. */
    public SearchDropTargetBar searchBar;
    public LauncherModel model;
    public DragLayer dragLayer;
    public Workspace workspace;
    /** The dock's page (its single CellLayout); the dock itself is the Hotseat dock. */
    public CellLayout hotseat;
    public Hotseat dock;
    public LinearLayout pageIndicator;
    public int gridColumns;
    public int gridRows;

    public static Launcher getLauncher(Context context) {
        if (context instanceof Launcher) {
            return (Launcher) context;
        }
        return (Launcher) ((ContextWrapper) context).getBaseContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appState = LauncherAppState.getInstance(this);
        if (appState.profileHolder.profile == null) {
            android.graphics.Point real = new android.graphics.Point();
            getWindowManager().getDefaultDisplay().getRealSize(real);
            android.util.DisplayMetrics dm = getResources().getDisplayMetrics();
            unnamed.DeviceProfile2.createProfile(this, Math.min(real.x, real.y), Math.max(real.x, real.y), real.x, real.y, dm.widthPixels, dm.heightPixels);
        }
        deviceProfile = (unnamed.DeviceProfile2) appState.profileHolder.profile;
        // with updateDrawerGrid: the default drawer grid is worked out for this screen and stored on the first start
        deviceProfile.updateDimensions(getResources(), deviceProfile.screenWidth, deviceProfile.screenHeight,
                deviceProfile.contentWidth, deviceProfile.contentHeight, this, true);
        model = appState.model;
        appWidgetHost = new LauncherAppWidgetHost(this, LauncherAppWidgetHost.APPWIDGET_HOST_ID);
        appWidgetHost.startListening();
        activityLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(),
                new unnamed.ListenerAdapter(this, 16));
        unnamed.ViewUtils.registerPickers(this, this);
        appWidgetManager = android.appwidget.AppWidgetManager.getInstance(this);
        sDefaultIcon = new BitmapDrawable(getResources(), appState.iconCache.getDefaultIcon(null));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The size chosen in the desktop settings, else the stored default, else the resource value.
        gridRows = prefs.getInt("pref_desktop_grid_row_size", prefs.getInt("pref_desktop_grid_row_size_default", getResources().getInteger(R.integer.config_desktop_grid_new_row)));
        gridColumns = prefs.getInt("pref_desktop_grid_cloumn_size", prefs.getInt("pref_desktop_grid_cloumn_size_default", getResources().getInteger(R.integer.config_desktop_grid__new_column)));

        dragLayer = new DragLayer(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        searchBar = (SearchDropTargetBar) getLayoutInflater().inflate(R.layout.search_drop_target_bar, content, false);
        searchBar.setup(searchBar.getChildAt(0), searchBar.getChildAt(1));
        dragController.addDragListener(searchBar);
        content.addView(searchBar);
        workspace = new Workspace(this, null);
        workspace.slidingActivity = this;
        content.addView(workspace, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        pageIndicator = (PageIndicator) getLayoutInflater().inflate(R.layout.page_indicator, content, false);
        ((PageIndicator) pageIndicator).setWorkspace(workspace);
        workspace.indicatorView = pageIndicator;
        content.addView(pageIndicator);
        // The dock: a Hotseat of one page, whose cell count is the dock setting (LauncherPrefs.getDockIconCountFor).
        dock = new Hotseat(this, null);
        dock.setId(R.id.hotseat);
        dock.setup(this);
        dock.setScreenNum(1);
        hotseat = dock.getLayout();
        content.addView(dock, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(96)));
        dragLayer.addView(content);
        liveEffectGLView = new com.lib.liveeffect.LiveEffectGLSurfaceView(this, null);
        dragLayer.addView(liveEffectGLView);
        liveEffectView = new com.lib.liveeffect.LiveEffectSurfaceView(this, null);
        dragLayer.addView(liveEffectView);
        fingerSlideView = new com.lib.liveeffect.fingerslideanim.FingerSlideAnimView(this, null);
        dragLayer.addView(fingerSlideView);
        applyLiveEffects();
        androidx.core.content.ContextCompat.registerReceiver(this, liveEffectReceiver,
                new android.content.IntentFilter("action_change_live_effect_item"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        androidx.core.content.ContextCompat.registerReceiver(this, effectPanelReceiver,
                new android.content.IntentFilter("goto_effect_container_view_ACTION"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        androidx.core.content.ContextCompat.registerReceiver(this, badgeReceiver,
                new android.content.IntentFilter(getPackageName() + ".update_app_badge_action"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        androidx.core.content.ContextCompat.registerReceiver(this, toolboxReceiver,
                new android.content.IntentFilter("com.r.launcher.ACTION_TOOLBOX_HIDE_APPS"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        androidx.core.content.ContextCompat.registerReceiver(this, colorWallpaperReceiver,
                new android.content.IntentFilter("action_update_color_wallpaper"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        androidx.core.content.ContextCompat.registerReceiver(this, showWorkspaceReceiver,
                new android.content.IntentFilter(getPackageName() + ".ACTION_SHOW_WORKSPACE"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        setContentView(dragLayer);
        getOnBackPressedDispatcher().addCallback(this, new unnamed.BackPressedCallback(this, 3));

        model.initialize(this);
        model.startLoader();
        com.r.launcher.alive.AliveJobService.schedule(this);
        prefs.registerOnSharedPreferenceChangeListener(themeListener);
        getSharedPreferences("change_icon", 0).registerOnSharedPreferenceChangeListener(changeIconListener);
        unnamed.ThemeBeanRegistry.quaternaryLock.observe(this, new unnamed.ThemeWidgetObserver(this, 1));
    }

    /**
     * A theme or icon pack applied (pref_theme_package_name) or an app's icon changed (ChangeIconPreference): the icons
     * are drawn again; the dock background, the search bar style, the drawer's order or grid, the desktop grid changed in their settings:
     * they are shown anew.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener themeListener = (p, key) -> {
        if ("pref_theme_package_name".equals(key)) {
            reloadIcons();
        } else if (key != null && key.startsWith("pref_dock_background")) {
            // DockBgSettingActivity's switch, alpha, colour and shape
            dock.updateBackground();
        } else if (key != null && (key.startsWith("pref_search_bar_") || key.equals("pref_persistent_search_bar"))) {
            // SearchStyleActivity's style, logo and colour, the desktop settings' "Show search bar": the search bar is made again in them
            View bar = new unnamed.SearchBarWidgetView(this);
            searchBar.removeView(searchBar.primaryBar);
            searchBar.addView(bar, 0);
            searchBar.setup(bar, searchBar.secondaryBar);
        } else if ("pref_apps_sort_new_second".equals(key)) {
            // the drawer's order (DrawerSortingActivity, the drawer settings) is applied at once
            java.util.Collections.sort(this.allAppsItems, AppsCustomizePagedView.getAppComparator(this));
            if (this.appsCustomizePane != null) {
                ((AppsCustomizePagedView) this.appsCustomizePane).sortAllApps();
            }
        } else if ("pref_dock_icons".equals(key)) {
            // the dock's icon count (the dock settings): the items are bound again in a dock of that many cells
            model.startLoader();
        } else if (key != null && key.startsWith("pref_drawer_grid_") && this.appsCustomizePane != null) {
            // the drawer grid picked in the drawer settings
            ((AppsCustomizePagedView) this.appsCustomizePane).reloadLayout();
        } else if (("pref_desktop_grid_row_size".equals(key) || "pref_desktop_grid_cloumn_size".equals(key))
                && (p.getInt("pref_desktop_grid_cloumn_size", gridColumns) != gridColumns || p.getInt("pref_desktop_grid_row_size", gridRows) != gridRows)) {
            // the desktop grid picked in the desktop settings, applied as edit mode's Layout applies it (a grid
            // applied already, by that Layout or by the other key of the same pick, is not applied again)
            workspace.applyLayoutMode(p.getInt("pref_desktop_grid_cloumn_size", gridColumns), p.getInt("pref_desktop_grid_row_size", gridRows));
        } else if (java.util.Arrays.asList("pref_icon_scale", "pref_desktop_icon_scale", "pref_theme_all_text_size", "pref_desktop_text_size",
                "pref_desktop_hide_icon_label", "pref_theme_select_font").contains(key)) {
            // icon size, label size, hidden labels, font: the profile is made again and the icons with it
            unnamed.DeviceProfile2 old = this.deviceProfile;
            this.deviceProfile = unnamed.DeviceProfile2.createProfile(this, Math.min(old.screenWidth, old.screenHeight),
                    Math.max(old.screenWidth, old.screenHeight), old.screenWidth, old.screenHeight, old.contentWidth, old.contentHeight);
            reloadIcons();
        }
    };
    private final SharedPreferences.OnSharedPreferenceChangeListener changeIconListener = (p, key) -> reloadIcons();

    private void reloadIcons() {
        appState.iconCache.flush();
        model.startLoader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        appWidgetHost.stopListening();
        unregisterReceiver(liveEffectReceiver);
        unregisterReceiver(effectPanelReceiver);
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(themeListener);
        getSharedPreferences("change_icon", 0).unregisterOnSharedPreferenceChangeListener(changeIconListener);
        unregisterReceiver(badgeReceiver);
        unregisterReceiver(toolboxReceiver);
        unregisterReceiver(colorWallpaperReceiver);
        unregisterReceiver(showWorkspaceReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putLong(analyticsTag, System.currentTimeMillis()).apply();
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    /** The search bar inside the top bar, or null without one. */
    public View getSearchBarView() {
        return searchBar == null ? null : searchBar.primaryBar;
    }

    public Workspace getWorkspace() {
        return workspace;
    }

    public DragLayer getDragLayer() {
        return dragLayer;
    }

    public LauncherModel getModel() {
        return model;
    }

    @Override
    public void bindAllApps(List<AppInfo> apps) {
        allAppsItems = new java.util.ArrayList(apps);
        java.util.Collections.sort(allAppsItems, AppsCustomizePagedView.getAppComparator(this));
        if (appsCustomizePane != null) {
            ((AppsCustomizePagedView) appsCustomizePane).setApps(new java.util.ArrayList<>(allAppsItems));
        }
    }

    /**
     * Puts the items in their cells. With nothing stored yet, the apps fill the hotseat and then the
     * desktop pages in name order, and each place is written to the favorites table.
     */
    @Override
    public void bindItems(List<ItemInfo2> items, boolean fromDatabase) {
        workspace.removeAllViews();
        workspace.screenIds.clear();
        workspace.screens.clear();
        hotseat.removeAllViews();
        hotseat.setGridSize(unnamed.LauncherPrefs.getDockIconCount(this), 1);
        if (fromDatabase) {
            // the items stored in a folder go into it, then the folder's icon takes its cell
            java.util.HashMap<Long, unnamed.FolderInfo> folders = new java.util.HashMap<>();
            for (ItemInfo2 item : items) {
                if (item instanceof unnamed.FolderInfo) {
                    folders.put(item.id, (unnamed.FolderInfo) item);
                }
            }
            for (ItemInfo2 item : items) {
                if (folders.containsKey(item.container)) {
                    folders.get(item.container).addItem((ShortcutInfo2) item);
                }
            }
            for (ItemInfo2 item : items) {
                if (folders.containsKey(item.container)) {
                    continue;
                } else if (item instanceof unnamed.FolderInfo) {
                    boolean docked = item.container == ItemInfo2.CONTAINER_HOTSEAT;
                    CellLayout layout = docked ? hotseat : workspace.addScreen(item.screenId);
                    layout.addViewToCellLayout(item.itemType == -2 ? FolderIcon.createPreviewIcon(this, layout, (unnamed.FolderInfo) item)
                            : FolderIcon.createFolderIcon(this, layout, (unnamed.FolderInfo) item), -1, (int) item.id,
                            new CellLayout.LayoutParams(docked ? (int) item.screenId : item.cellX, docked ? 0 : item.cellY, 1, 1), true);
                } else if (item instanceof unnamed.AppWidgetItem) {
                    bindAppWidget((unnamed.AppWidgetItem) item);
                } else {
                    bindItem((ShortcutInfo2) item);
                }
            }
        } else {
            int[] cell = new int[2];
            long screen = 0;
            // the apps as loaded; a load started meanwhile (the home screen started again) rewrites model.apps on the worker
            java.util.ArrayList<AppInfo> apps;
            synchronized (LauncherModel.sLock) {
                apps = new java.util.ArrayList<>(model.apps);
            }
            for (AppInfo app : apps) {
                ShortcutInfo2 s = app.makeShortcut();
                if (hotseat.findCellForSpan(1, 1, cell)) {
                    s.container = ItemInfo2.CONTAINER_HOTSEAT;
                    s.screenId = cell[0];
                } else {
                    while (!workspace.addScreen(screen).findCellForSpan(1, 1, cell)) {
                        screen++;
                    }
                    s.container = ItemInfo2.CONTAINER_DESKTOP;
                    s.screenId = screen;
                }
                s.cellX = cell[0];
                s.cellY = cell[1];
                bindItem(s);
                LauncherModel.addItemToDatabase(this, s, s.container, s.screenId, cell[0], cell[1]);
            }
        }
        if (workspace.getPageCount() == 0) {
            workspace.addScreen(0);
        }
        workspace.setCurrentPage(0);
        onPageChanged(0);
    }

    private void bindItem(ShortcutInfo2 info) {
        View icon = createShortcut(info);
        if (info.container == ItemInfo2.CONTAINER_HOTSEAT) {
            hotseat.addViewToCellLayout(icon, -1, (int) info.id, new CellLayout.LayoutParams((int) info.screenId, 0, 1, 1), true);
        } else {
            workspace.addScreen(info.screenId).addViewToCellLayout(icon, -1, (int) info.id,
                    new CellLayout.LayoutParams(info.cellX, info.cellY, 1, 1), true);
        }
    }

    /** The icon view of a shortcut: its picture above its title (a BubbleTextView, which takes the label's size, font and visibility from the settings). */
    public View createShortcut(ShortcutInfo2 info) {
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.application, null, false);
        view.setText(info.title);
        view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        view.setMaxLines(1);
        view.setPadding(0, dp(8), 0, 0);
        setShortcutIcon(view, info);
        view.setCompoundDrawablePadding(dp(4));
        view.setTag(info);
        view.setOnClickListener(this::onClickShortcut);
        view.setOnLongClickListener(this::startDrag);
        return view;
    }

    /** Notification counts per package, from NotificationAccessService's badge broadcasts. */
    public static final HashMap<String, Integer> sBadgeCounts = new HashMap<>();

    /** The app's icon; while its app has notifications, a copy with the unread dot (Utilities.drawBadgeCount). */
    private void setShortcutIcon(TextView view, ShortcutInfo2 info) {
        Bitmap icon = info.getIcon(appState.iconCache);
        int count = sBadgeCounts.getOrDefault(info.getPackageName(), 0);
        BitmapDrawable d = new BitmapDrawable(getResources(), count > 0 ? unnamed.Utilities.drawBadgeCount(this, icon.copy(Bitmap.Config.ARGB_8888, true), count, 1f) : icon);
        // the profile's icon size; desktop icons also take the desktop's own icon scale
        int size = Math.round(deviceProfile.iconPixelSize * (info.container == ItemInfo2.CONTAINER_DESKTOP ? unnamed.LauncherPrefs.getDesktopIconScale(this) : 1f));
        d.setBounds(0, 0, size, size);
        view.setCompoundDrawables(null, d, null, null);
    }

    /** The toolbox's hidden-apps tool (SystemToolsActivity): the hidden apps open, and leaving them goes back to the toolbox. */
    private final android.content.BroadcastReceiver toolboxReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cachedBoolean = Boolean.TRUE;
            new unnamed.LauncherActionTask(Launcher.this, 3).run();
        }
    };

    /** A colour wallpaper picked in the wallpaper picker (PreferenceColorListener): home takes it at once. */
    private final android.content.BroadcastReceiver colorWallpaperReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBackgroundColor();
        }
    };

    /** The hidden-apps screen left (HideAppsShowActivity.onDestroy): the drawer's content, hidden as it opened, shows again. */
    private final android.content.BroadcastReceiver showWorkspaceReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (appsView != null) {
                ((AppsCustomizeTabHost) appsView).getContent().setVisibility(View.VISIBLE);
            }
        }
    };

    /** Counts a notification posted (extra_add_badge) or removed for the package and redraws its icons. */
    private final android.content.BroadcastReceiver badgeReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String pkg = intent.getStringExtra("extra_package_name");
            sBadgeCounts.put(pkg, Math.max(0, sBadgeCounts.getOrDefault(pkg, 0) + (intent.getBooleanExtra("extra_add_badge", false) ? 1 : -1)));
            List<CellLayout> pages = new java.util.ArrayList<>(workspace.screens.values());
            pages.add(hotseat);
            for (CellLayout page : pages) {
                for (int i = 0; i < page.getChildCount(); i++) {
                    View v = page.getChildAt(i);
                    if (v.getTag() instanceof ShortcutInfo2 && pkg.equals(((ShortcutInfo2) v.getTag()).getPackageName())) {
                        setShortcutIcon((TextView) v, (ShortcutInfo2) v.getTag());
                    }
                }
            }
        }
    };

    public void onClickShortcut(View v) {
        ShortcutInfo2 info = (ShortcutInfo2) v.getTag();
        try {
            startActivity(info.intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /** The page indicator gets one marker a page and marks the current one. */
    public void onPageChanged(int page) {
        PageIndicator indicator = (PageIndicator) pageIndicator;
        while (indicator.markers.size() < workspace.getPageCount()) {
            indicator.addLightMarker(indicator.markers.size(), false);
        }
        while (indicator.markers.size() > workspace.getPageCount()) {
            indicator.removeMarker(indicator.markers.size() - 1, false);
        }
        int last = indicator.currentPage;
        indicator.currentPage = page;
        indicator.updateMarkers(page, last, false);
    }

    /** Picks the icon up: it leaves its cell and follows the finger on the drag layer. */
    public boolean startDrag(View v) {
        return startDrag(v, workspace);
    }

    /** Starts the drag of v from source; an icon of the drawer (AppsCustomizePagedView) stays where it is. */
    public boolean startDrag(View v, unnamed.WidgetEvent source) {
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        int[] self = new int[2];
        dragLayer.getLocationInWindow(self);
        DragView dv = new DragView(this, b, v.getWidth() / 2, v.getHeight() / 2, 1.1f);
        if (source == workspace) {
            ((CellLayout) v.getParent()).markCellsAsUnoccupiedForView(v);
            v.setVisibility(View.INVISIBLE);
            workspace.dragCell = v;
        }
        dragState = new unnamed.DragState();
        dragState.dragObject = v.getTag();
        dragState.dragSource = source;
        dragState.dragView = dv;
        for (ButtonDropTarget t : dropTargets()) {
            t.onDragStart(source, v.getTag());
        }
        if (source == workspace) {
            workspace.beginDragShared(v, workspace);
        }
        dragLayer.startDrag(v, dv, loc[0] - self[0] + v.getWidth() / 2, loc[1] - self[1] + v.getHeight() / 2);
        return true;
    }

    /** The drag going on (its item, source and view), from startDrag to onDrop. */
    public unnamed.DragState dragState;

    private ButtonDropTarget[] dropTargets() {
        return new ButtonDropTarget[]{searchBar.findViewById(R.id.delete_target_text), searchBar.findViewById(R.id.edit_target_text)};
    }

    /** The active drop target of the bar under (x, y) of the drag layer, or null. */
    private ButtonDropTarget dropTargetAt(int x, int y) {
        android.graphics.Rect r = new android.graphics.Rect();
        for (ButtonDropTarget t : dropTargets()) {
            dragLayer.getViewRectRelativeToSelf(r, t);
            if (t.active && r.contains(x, y)) {
                return t;
            }
        }
        return null;
    }

    /** The drop target under the finger while a drag goes on; it has had onDragEnter. */
    private ButtonDropTarget hoverTarget;

    /** The drop target under the finger hears the finger come, move and go; near the left or right edge the workspace turns to the neighbouring page. */
    public void onDragOver(int x, int y) {
        ButtonDropTarget over = dropTargetAt(x, y);
        if (over != hoverTarget) {
            if (hoverTarget != null) {
                hoverTarget.onDragExit(dragState);
            }
            if (over != null) {
                over.onDragEnter(dragState);
            }
            hoverTarget = over;
        } else if (over != null) {
            over.onDragOver(dragState);
        }
        int edge = dp(20);
        if (x < edge && workspace.getNextPage() > 0 && workspace.scroller.isFinished()) {
            workspace.snapToPage(workspace.getNextPage() - 1);
        } else if (x > dragLayer.getWidth() - edge && workspace.scroller.isFinished()) {
            if (workspace.getNextPage() == workspace.getPageCount() - 1) {
                workspace.addScreen(workspace.screenIds.get(workspace.getPageCount() - 1) + 1);
            }
            workspace.snapToPage(workspace.getNextPage() + 1);
        }
    }

    /**
     * Puts the dragged icon (or widget, its middle there) into the free cell under (x, y) of the
     * hotseat or the current page and stores its new place; when that cell is taken it goes back where it was.
     */
    public void onDrop(View v, int x, int y, boolean success) {
        unnamed.DragState d = dragState;
        // the drag is complete: the target it was over keeps its hover look for the drop
        d.dragging = true;
        if (hoverTarget != null) {
            hoverTarget.onDragExit(d);
            hoverTarget = null;
        }
        ButtonDropTarget taken = success ? dropTargetAt(x, y) : null;
        if (taken != null && !taken.acceptDrop(d)) {
            taken = null;
        }
        for (ButtonDropTarget t : dropTargets()) {
            t.onDragEnd();
        }
        if (taken != null) {
            // the target animates the drop and then ends the drag; the bar waits for it
            taken.onDrop(d);
            workspace.onDropCompleted(taken, d, false, true);
            searchBar.onDragEnd();
            return;
        }
        dragController.endDrag();
        if (d.dragSource == workspace && v.getParent() instanceof CellLayout) {
            // the dragged view's middle is under the finger: a widget's first cell lies half its other cells up and left
            CellLayout.LayoutParams held = (CellLayout.LayoutParams) v.getLayoutParams();
            x -= ((CellLayout) v.getParent()).cellWidth * (held.cellHSpan - 1) / 2;
            y -= ((CellLayout) v.getParent()).cellHeight * (held.cellVSpan - 1) / 2;
        }
        CellLayout target = null;
        int[] loc = new int[2];
        for (CellLayout candidate : new CellLayout[]{hotseat, workspace.getCurrentDropLayout()}) {
            int[] pos = new int[2];
            candidate.getLocationInWindow(pos);
            int[] self = new int[2];
            dragLayer.getLocationInWindow(self);
            int cx = x - (pos[0] - self[0]);
            int cy = y - (pos[1] - self[1]);
            if (cx >= 0 && cy >= 0 && cx < candidate.getWidth() && cy < candidate.getHeight()) {
                target = candidate;
                candidate.pointToCell(cx, cy, loc);
                break;
            }
        }
        if (d.dragSource != workspace) {
            // an app out of the drawer lands on the free cell under the finger
            if (success && target != null && d.dragObject instanceof AppInfo && target.isAreaFree(loc[0], loc[1], 1, 1, null)) {
                addItemFromIntent(((AppInfo) d.dragObject).intent, target == hotseat ? ItemInfo2.CONTAINER_HOTSEAT : ItemInfo2.CONTAINER_DESKTOP,
                        target == hotseat ? loc[0] : target.screenId, loc[0], loc[1]);
            } else if (success && target != null && target != hotseat && d.dragObject instanceof unnamed.ComponentItem) {
                // a widget out of the edit-mode panel: its drop step, for the cell under the finger
                unnamed.ComponentItem item = (unnamed.ComponentItem) d.dragObject;
                workspace.cellCoords[0] = loc[0];
                workspace.cellCoords[1] = loc[1];
                if (item instanceof unnamed.ItemTag && ((unnamed.ItemTag) item).widgetItem.isPending && !unnamed.ActivityUtil.isPremium(this)) {
                    // a prime widget asks for prime first, as a tap on it in the panel does
                    com.r.prime.PrimeActivity.launch(this);
                } else {
                    new unnamed.WorkspaceItemDropTask(workspace, item, item, ItemInfo2.CONTAINER_DESKTOP, target.screenId,
                            item instanceof unnamed.ItemTag ? 0 : 1).run();
                }
            }
            return;
        }
        CellLayout from = (CellLayout) v.getParent();
        ItemInfo2 info = (ItemInfo2) v.getTag();
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
        View under = success && target != null ? target.getChildAt(loc[0], loc[1]) : null;
        if (under != null && under != v && under.getTag() instanceof ShortcutInfo2 && info instanceof ShortcutInfo2) {
            // An icon dropped on another one: the two make a folder in the other's cell.
            FolderIcon.makeFolder(this, target, under, v);
            v.setVisibility(View.VISIBLE);
            return;
        }
        if (under instanceof FolderIcon && ((FolderIcon) under).canAcceptItem(info)) {
            // An icon dropped on a folder joins it: it leaves its cell and its row moves into the folder.
            from.removeView(v);
            v.setVisibility(View.VISIBLE);
            ((FolderIcon) under).acceptDrop(d);
            LauncherModel.moveItemInDatabase(this, info, ((FolderIcon) under).getFolderInfo().id, 0, info.cellX, info.cellY);
            return;
        }
        if (success && target != null && target.isAreaFree(loc[0], loc[1], lp.cellHSpan, lp.cellVSpan, null)) {
            from.removeView(v);
            lp.cellX = loc[0];
            lp.cellY = loc[1];
            target.addViewToCellLayout(v, -1, v.getId(), lp, true);
            long container = target == hotseat ? ItemInfo2.CONTAINER_HOTSEAT : ItemInfo2.CONTAINER_DESKTOP;
            long screen = target == hotseat ? loc[0] : target.screenId;
            LauncherModel.moveItemInDatabase(this, info, container, screen, loc[0], loc[1]);
        } else {
            from.markCellsAsOccupiedForView(v);
        }
        v.setVisibility(View.VISIBLE);
    }

    // ---- Members that other parts of the app read on the launcher ----

    /** The apps whose notifications show a badge ("pkg;pkg;"), from "pref_show_badge_app". */
    public static String sBadgePackages;
    /** The dialer that gets the phone's badge, as "package;class"; unset, phone badges are not moved. */
    public static String sDialerComponent;
    /** Packages of the sidebar shortcuts, which get badges too. */
    public static String sShortcutList;
    /** Further packages that get badges. */
    public static String sMoreBadgePackages;
    /** The real size of the screen, system bars included; set when the launcher starts. */
    public static android.graphics.Point realScreenSize;
    /** While set, the sliding menu's containers swallow every touch. */
    public static boolean sBlockTouch;
    public static boolean isSlideUpDrawer;
    public static boolean isNavigationBarShown;
    /** Set when closing the hidden-apps screen must bring the system tools back. */
    public static Boolean cachedBoolean = Boolean.FALSE;
    public static boolean isFontShadowsEnabled;
    public static boolean isCircleDrawerTransition;
    public static boolean guestMode;
    public static boolean sShowUserGuide;
    public static boolean accessibilityEnabled;
    public static boolean sSearchJump;
    public static boolean sShowTeaching;
    public static boolean drawerCardsEnabled;
    public static int drawerCardColor;
    public static boolean isDefaultLayout;
    public static int appOpenAnimation;
    public static unnamed.LocaleConfiguration localeConfig;

    /** The default shared preferences, set as soon as the activity has its context. */
    public SharedPreferences prefs;
    /** Folder icons take the container's folder scale while this is set. */
    public boolean isPaused3;
    public boolean isPaused2;
    public boolean paused;
    public boolean isWidgetPanelOpen;
    public boolean isSearchOpen;
    public boolean mIconShapeChanged;
    public boolean showSearchBar;
    public int desktopEditStyle;
    /** The running animation between the workspace and the drawer, or null. */
    public android.animation.AnimatorSet stateAnimator;
    /** Set while the overlay container is moved down below the status bar. */
    public boolean hasStatusBarMargin;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        prefs = PreferenceManager.getDefaultSharedPreferences(base);
        sBadgePackages = prefs.getString("pref_show_badge_app", "");
        android.graphics.Point size = new android.graphics.Point();
        ((android.view.WindowManager) base.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        realScreenSize = size;
    }

    /** Shows the cling clingId of the layout over the scrim scrimId; null when the layout has none. */
    public Cling initCling(int clingId, int scrimId, boolean animate) {
        Cling cling = (Cling) findViewById(clingId);
        View scrim = scrimId > 0 ? findViewById(scrimId) : null;
        if (cling != null) {
            cling.show(scrim, animate);
        }
        return cling;
    }

    /** Takes the cling id out of its parent, after the current frame. */
    public void removeCling(int id) {
        final View cling = findViewById(id);
        if (cling != null) {
            final ViewGroup parent = (ViewGroup) cling.getParent();
            parent.post(() -> parent.removeView(cling));
        }
    }

    /** Puts the overlay container back under the status bar (see hasStatusBarMargin). */
    public void clearStatusBarMargin() {
        hasStatusBarMargin = false;
    }

    /** Before a transition between the workspace and v: v gets ready (onStateStart) at progress 0. */
    public void dispatchTransitionPrepare(View v, boolean animated, boolean toWorkspace) {
        if (v instanceof unnamed.LauncherStateListener2) {
            ((unnamed.LauncherStateListener2) v).onStateStart(this, animated, toWorkspace);
        }
        applyAnimationProgress(0f, v);
    }

    /** As the transition's animation starts (onStateEnd of v). */
    public void dispatchTransitionStart(View v, boolean animated, boolean toWorkspace) {
        if (v instanceof unnamed.LauncherStateListener2) {
            ((unnamed.LauncherStateListener2) v).onStateEnd(this, animated, toWorkspace);
        }
        applyAnimationProgress(0f, v);
    }

    /** When the transition is over: v at progress 1, then onStateChanged. */
    public void dispatchTransitionEnd(View v, boolean animated, boolean toWorkspace) {
        applyAnimationProgress(1f, v);
        if (v instanceof unnamed.LauncherStateListener2) {
            ((unnamed.LauncherStateListener2) v).onStateChanged(this, animated, toWorkspace);
        }
    }

    /** Tells v how far (0..1) the transition has come. */
    public void applyAnimationProgress(float progress, View v) {
        if (v instanceof unnamed.LauncherStateListener2) {
            ((unnamed.LauncherStateListener2) v).onTransitionProgress(progress);
        }
    }

    /**
     * Takes out of apps those the user hid ("pref_hide_apps", entries ended by ';', each a package
     * or a flattened component).
     */
    public static void removeHiddenApps(Context context, java.util.ArrayList apps) {
        removeListed(apps, PreferenceManager.getDefaultSharedPreferences(context).getString("pref_hide_apps", ""));
    }

    /** In guest mode, takes out of apps the components set hidden for guests. */
    public static void removeHiddenComponents(Context context, java.util.ArrayList apps) {
        if (guestMode) {
            removeListed(apps, PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("pref_common_set_hidden_apps_for_guest_mode", ""));
        }
    }

    private static void removeListed(java.util.ArrayList apps, String list) {
        if (list == null || list.isEmpty() || apps == null) {
            return;
        }
        java.util.HashSet<String> hidden = new java.util.HashSet<>(java.util.Arrays.asList(list.split(";")));
        java.util.Iterator it = apps.iterator();
        while (it.hasNext()) {
            android.content.ComponentName cn = ((AppInfo) it.next()).componentName;
            if (cn != null && (hidden.contains(cn.getPackageName()) || hidden.contains(cn.flattenToString()))) {
                it.remove();
            }
        }
    }

    // ---- Drawer: the members that the apps drawer, its widgets tab, edit mode and the search
    // panels call on the launcher ----

    /** The layer the drawer and the workspace sit in; the drawer never hides it. */
    public ViewGroup dragLayerParent;
    /** The "swipe up" hint; gone (null) once the drawer has been opened. */
    public com.r.launcher.widget.SwipeAffordance swipeAffordance;
    /** Folder icons of the drawer waiting for their folder's contents to load. */
    public final java.util.ArrayList<View> mPendingFolders = new java.util.ArrayList<>();
    /** The drawer (the apps tab host), made the first time it is shown. */
    public View appsView;
    public boolean isAppsViewVisible;
    /** The search panel over the drawer (T9 search), while it is shown. */
    public View searchPanel;
    /** The apps of the drawer, in the drawer's order. */
    public java.util.ArrayList allAppsItems = new java.util.ArrayList();
    private unnamed.SectionIndexHelper sectionHelper;
    /** The drawer's apps pane (an AppsCustomizePagedView) while the drawer shows apps in pages; else null. */
    public View appsCustomizePane;
    /** [0] is set while the desktop-lock dialog is shown, so a second long press opens no second one. */
    public final boolean[] enabledFlags = new boolean[1];

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        dragLayerParent = dragLayer;
    }

    public boolean isAllAppsVisible() {
        return isAppsViewVisible;
    }

    /** the app library, which pulls the drawer in sideways from the workspace's last page; made with the drawer. */
    public com.r.launcher.library.LibraryController libraryController;

    /** The drawer, inflated into the drag layer (hidden) on first use. */
    public View getAppsView() {
        if (appsView == null) {
            appsView = getLayoutInflater().inflate(R.layout.apps_customize_pane, dragLayer, false);
            appsView.setVisibility(View.INVISIBLE);
            View scrim = new ScrimView(this, null); // the drawer's background, which the library's pull fades in (apps_customize_bg)
            scrim.setId(R.id.apps_customize_bg);
            scrim.setAlpha(0);
            dragLayer.addView(scrim);
            dragLayer.addView(appsView);
            ((AppsCustomizeTabHost) appsView).updateBackground();
            appsCustomizePane = ((AppsCustomizeTabHost) appsView).contentPagedView;
            ((AppsCustomizePagedView) appsCustomizePane).setApps(new java.util.ArrayList<>(allAppsItems));
            libraryController = new com.r.launcher.library.LibraryController(this);
            libraryController.init((AppsCustomizeTabHost) appsView);
        }
        return appsView;
    }

    /** Opens the drawer over the workspace; the drawer's views hear of each step of the change. */
    public void showAppsView(boolean animated, boolean resetListToTop) {
        if (isAppsViewVisible) {
            return;
        }
        View drawer = getAppsView();
        if (resetListToTop) {
            drawerNeedsReset = true;
        }
        dispatchTransitionPrepare(drawer, animated, false);
        // the app library (the same drawer) leaves it shifted aside, faded and lowered
        drawer.setTranslationX(0);
        drawer.setTranslationY(0);
        drawer.setAlpha(1);
        ((AppsCustomizeTabHost) drawer).getContent().setAlpha(1);
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
        dispatchTransitionStart(drawer, animated, false);
        isAppsViewVisible = true;
        workspace.state = unnamed.LauncherState.SMALL;
        dispatchTransitionEnd(drawer, animated, false);
    }

    /** Closes the drawer (and a search panel over it) and shows the workspace again. */
    public void showWorkspace(boolean animated) {
        hideSearchPanel();
        if (!isAppsViewVisible) {
            return;
        }
        dispatchTransitionPrepare(appsView, animated, true);
        dispatchTransitionStart(appsView, animated, true);
        appsView.setVisibility(View.INVISIBLE);
        isAppsViewVisible = false;
        workspace.state = unnamed.LauncherState.NORMAL;
        dispatchTransitionEnd(appsView, animated, true);
    }

    public void showWorkspaceView(boolean animated) {
        showWorkspace(animated);
    }

    /** Back closes what is open over the home screen (the sidebar, an open folder, edit mode, the drawer or its search); HOME itself never finishes. */
    @Override
    public void onBackPressed() {
        if (hasStatusBarMargin || getSlidingMenu().isMenuShowing()) {
            super.onBackPressed(); // the back callback (BackPressedCallback kind 3) takes these
            return;
        }
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            if (dragLayer.getChildAt(i) instanceof Folder && ((Folder) dragLayer.getChildAt(i)).isOpen) {
                ((Folder) dragLayer.getChildAt(i)).close();
                return;
            }
        }
        if (editModePanel != null && editModePanel.getVisibility() == View.VISIBLE) {
            closeEditMode();
            return;
        }
        if (searchPanel != null || isAppsViewVisible) {
            showWorkspace(true);
        }
    }

    /** Shows the T9 search panel over the drawer. */
    public void showSearchPanel() {
        if (searchPanel == null) {
            searchPanel = getLayoutInflater().inflate(R.layout.tnine_search, dragLayer, false);
            dragLayer.addView(searchPanel);
        }
        searchPanel.setVisibility(View.VISIBLE);
        searchPanel.bringToFront();
    }

    public void hideSearchPanel() {
        if (searchPanel != null) {
            dragLayer.removeView(searchPanel);
            searchPanel = null;
        }
    }

    /** Starts the intent of a drawer icon in a new task; false (and a toast) when nothing answers it. */
    public boolean startActivitySafely(View v, Intent intent, Object tag) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /** The letter index of app labels for the drawer's ruler and section headers. */
    public unnamed.SectionIndexHelper getSectionHelper() {
        if (sectionHelper == null) {
            sectionHelper = new unnamed.SectionIndexHelper(getResources().getConfiguration().getLocales().get(0));
        }
        return sectionHelper;
    }

    /** The drawer lets the screen turn again once it closes; locked to portrait while it is open. */
    public void updateOrientation(boolean lock) {
        setRequestedOrientation(lock ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
                : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /** Ends a running change between the workspace and the drawer at once. */
    public void finishStateTransition() {
        if (stateAnimator != null) {
            stateAnimator.end();
            stateAnimator = null;
        }
    }

    /** Takes away the first-start cling over the workspace, if it is shown. */
    public void dismissWorkspaceCling(View v) {
        removeCling(R.id.workspace_cling);
    }

    /** True once the model has bound the desktop, so drags from the drawer can land. */
    public boolean isNotLoading() {
        return model != null && !model.apps.isEmpty();
    }

    public boolean isWorkspaceLocked() {
        return !isNotLoading();
    }

    public boolean isHotseatLayout(CellLayout layout) {
        return layout == hotseat;
    }

    /** The hotseat (container CONTAINER_HOTSEAT) or the desktop page screenId. */
    public CellLayout getCellLayout(long container, long screenId) {
        if (container == ItemInfo2.CONTAINER_HOTSEAT) {
            return hotseat;
        }
        return workspace.getScreenWithId(screenId);
    }

    public void showOutOfSpaceToast(boolean hotseat) {
        Toast.makeText(this, hotseat ? R.string.hotseat_out_of_space : R.string.out_of_space, Toast.LENGTH_SHORT).show();
    }

    /**
     * Puts an app from the drawer or edit mode on the first free cell of the current desktop page,
     * or of a new page after the last one, and stores it.
     */
    public boolean addAppShortcut(ShortcutInfo2 info) {
        int[] cell = new int[2];
        CellLayout page = workspace.getCurrentDropLayout();
        long screen;
        if (page != null && page.findCellForSpan(1, 1, cell)) {
            screen = page.screenId;
        } else {
            screen = workspace.screenIds.isEmpty() ? 0 : workspace.screenIds.get(workspace.screenIds.size() - 1) + 1;
            page = workspace.addScreen(screen);
            if (!page.findCellForSpan(1, 1, cell)) {
                showOutOfSpaceToast(false);
                return false;
            }
        }
        info.container = ItemInfo2.CONTAINER_DESKTOP;
        info.screenId = screen;
        info.cellX = cell[0];
        info.cellY = cell[1];
        bindItem(info);
        LauncherModel.addItemToDatabase(this, info, info.container, screen, cell[0], cell[1]);
        onPageChanged(workspace.getCurrentPage());
        return true;
    }

    /** Takes out of apps those in the locked (private) folder ("pref_common_enable_private_folder_apps"). */
    public static void removeLockedApps(Launcher launcher, java.util.ArrayList apps, Object unused) {
        removeListed(apps, PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_common_enable_private_folder_apps", ""));
    }

    /**
     * The cells (x, y) a widget of the given size takes on the desktop, with the default widget
     * padding, at least 1 and at most the grid; cells are as wide as the current page's (before
     * its first layout, the screen width over the grid columns, and square).
     */
    public static int[] computeWidgetSpan(Launcher launcher, android.content.ComponentName component, int minWidth, int minHeight) {
        android.graphics.Rect padding = android.appwidget.AppWidgetHostView.getDefaultPaddingForWidget(launcher, component, null);
        CellLayout page = launcher.workspace == null ? null : launcher.workspace.getCurrentDropLayout();
        int cellWidth = page != null && page.cellWidth > 0 ? page.cellWidth
                : Math.max(1, launcher.getResources().getDisplayMetrics().widthPixels / Math.max(1, launcher.gridColumns));
        int cellHeight = page != null && page.cellHeight > 0 ? page.cellHeight : cellWidth;
        int spanX = (int) Math.ceil((minWidth + padding.left + padding.right) / (float) cellWidth);
        int spanY = (int) Math.ceil((minHeight + padding.top + padding.bottom) / (float) cellHeight);
        return new int[]{Math.max(1, Math.min(spanX, Math.max(1, launcher.gridColumns))),
                Math.max(1, Math.min(spanY, Math.max(1, launcher.gridRows)))};
    }

    /**
     * Puts a shortcut for the intent's app into cell (cellX, cellY) of the desktop page screenId
     * (container CONTAINER_DESKTOP) and stores it; the app's own title and icon when it is installed.
     */
    public void addItemFromIntent(Intent intent, long container, long screenId, int cellX, int cellY) {
        ShortcutInfo2 info = null;
        java.util.ArrayList<AppInfo> apps;
        synchronized (LauncherModel.sLock) {
            apps = new java.util.ArrayList<>(model.apps);
        }
        for (AppInfo app : apps) {
            if (intent.getComponent() != null && intent.getComponent().equals(app.componentName)) {
                info = app.makeShortcut();
                break;
            }
        }
        if (info == null) {
            info = new ShortcutInfo2();
            info.intent = intent;
            android.content.pm.ResolveInfo ri = getPackageManager().resolveActivity(intent, 0);
            info.title = ri == null ? "" : ri.loadLabel(getPackageManager());
        }
        info.container = container;
        info.screenId = screenId;
        info.cellX = cellX;
        info.cellY = cellY;
        bindItem(info);
        LauncherModel.addItemToDatabase(this, info, container, screenId, cellX, cellY);
    }

    // ---- Folders: the members the folder code calls ----

    /**
     * Puts a shortcut taken out of a folder in the first free cell of the desktop, from the
     * current page on (a new page when all are full), and stores its new place.
     */
    public void addItemFromFolder(ShortcutInfo2 item) {
        int[] cell = new int[2];
        int index = Math.max(0, workspace.getNextPage());
        long screen;
        while (true) {
            screen = index < workspace.screenIds.size() ? workspace.screenIds.get(index)
                    : (workspace.screenIds.isEmpty() ? 0 : workspace.screenIds.get(workspace.screenIds.size() - 1) + 1);
            if (workspace.addScreen(screen).findCellForSpan(1, 1, cell)) {
                break;
            }
            index++;
        }
        item.container = ItemInfo2.CONTAINER_DESKTOP;
        item.screenId = screen;
        item.cellX = cell[0];
        item.cellY = cell[1];
        bindItem(item);
        LauncherModel.moveItemInDatabase(this, item, ItemInfo2.CONTAINER_DESKTOP, screen, cell[0], cell[1]);
    }

    /**
     * Brings a view in from nothing: alpha and scale go to 1 with an overshoot, the index-th view
     * of a row starting 85 ms after the one before it.
     */
    public static android.animation.ValueAnimator createPopInAnimator(int index, View v) {
        android.animation.ValueAnimator anim = android.animation.ObjectAnimator.ofPropertyValuesHolder(v,
                android.animation.PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                android.animation.PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                android.animation.PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f));
        anim.setDuration(450);
        anim.setStartDelay(index * 85L);
        anim.setInterpolator(new android.view.animation.OvershootInterpolator(1.3f));
        return anim;
    }

    /** The sponsored-content loading overlay, added to the drag layer the first time an interstitial waits on it. */
    public com.r.launcher.widget.ChayeAdLoadingView adLoadingView;

    // ---- Drawer files (LauncherActionTask): members they call on the launcher ----
    /** The "set as default launcher" overlay over the desktop while it is shown (LauncherActionTask kind 10); else null. */
    public View mEmptyView;
    /** The drag controller the folders, the drawer and edit mode ask whether a drag is going on. */
    public final unnamed.OverlayController dragController = new unnamed.OverlayController();

    @Override
    public unnamed.OverlayController getController() {
        return dragController;
    }

    // ---- Knot callers (WorkspaceItemDropTask, LauncherTask2, AdRewardListener, ClickAdapter) ----

    /** The system's widget manager, through which dropped widgets are bound to their ids; set in onCreate. */
    public android.appwidget.AppWidgetManager appWidgetManager;

    /** The sponsored-content flow has ended (shown, dismissed or none to show): its loading overlay goes away. */
    public void onAdFinished() {
        if (adLoadingView != null) {
            adLoadingView.setVisibility(View.GONE);
        }
    }

    /** Opens the sliding menu (the sidebar), animated or at once; the second flag is not read by this menu. */
    public void openMenu(boolean animate, boolean fromUser) {
        getSlidingMenu().showMenu(animate);
    }

    // ---- Knot callers (FolderIcon, FolderLongClickListener): the launcher as the click listener of its items ----

    /** A tap on a desktop or folder item: a shortcut starts its intent. */
    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof ShortcutInfo2) {
            onClickShortcut(v);
        } else if (v instanceof FolderIcon) {
            ((FolderIcon) v).folder.open(dragLayer);
        }
    }

    /** A long press on an item of a page or the hotseat (a folder icon or a widget too) picks it up to drag it. */
    @Override
    public boolean onLongClick(View v) {
        if (v instanceof CellLayout && v != hotseat) {
            showHomeOptions(v);
            return true;
        }
        return v.getParent() instanceof CellLayout && startDrag(v);
    }

    /** The home options popup over a page: wallpapers, launcher settings, hidden apps. */
    public com.r.launcher.views.OptionsPopupView showHomeOptions(View page) {
        java.util.ArrayList<com.r.launcher.views.OptionsPopupView.OptionItem> items = new java.util.ArrayList<>();
        int[][] entries = {{R.string.select_wallpaper, R.drawable.editmode_wallpaper_sys_grid, 3},
                {R.string.shortcut_settings, R.drawable.action_launcher_setting, 5},
                {R.string.shortcut_open_hide_apps, R.drawable.action_open_hide_app, 6}};
        for (int[] e : entries) {
            items.add(new com.r.launcher.views.OptionsPopupView.OptionItem(e[0], e[1], w -> {
                new unnamed.ActionRunnable5(new unnamed.LauncherAction(this, e[2]), e[2]).run();
                return true;
            }));
        }
        return com.r.launcher.views.OptionsPopupView.show(this, page.getWidth() / 3f, page.getHeight() / 3f, items);
    }

    // ---- Knot callers (MultiTaskRunnable2, LauncherActionTask, SettingsObserver): work that waits for the launcher to resume ----

    /** The tasks queued while the launcher was paused, run in order when it resumes. */
    public final java.util.ArrayList<Runnable> pendingResumeTasks = new java.util.ArrayList<>();

    /**
     * While the launcher is paused, queues r to run when it resumes (first dropping an earlier
     * queued r when deletePrevious is set) and answers true; else answers false and the caller
     * does the work at once.
     */
    public boolean queueRunnable(Runnable r, boolean deletePrevious) {
        if (!paused) {
            return false;
        }
        if (deletePrevious) {
            while (pendingResumeTasks.remove(r)) {
            }
        }
        pendingResumeTasks.add(r);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        liveEffectView.pause();
        liveEffectGLView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        liveEffectView.resume();
        liveEffectGLView.onResume();
        java.util.ArrayList<Runnable> tasks = new java.util.ArrayList<>(pendingResumeTasks);
        pendingResumeTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    // --- the effects picked in the effect panel or their setting screens, drawn over the home screen ---
    public com.lib.liveeffect.LiveEffectSurfaceView liveEffectView;
    public com.lib.liveeffect.LiveEffectGLSurfaceView liveEffectGLView;
    private final android.content.BroadcastReceiver liveEffectReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            applyLiveEffects();
        }
    };

    /** Draws the finger-slide animation picked in the effect panel (MagicFingerAdapter) where the finger goes. */
    public com.lib.liveeffect.fingerslideanim.FingerSlideAnimView fingerSlideView;

    /**
     * Every touch of the home screen is shown to the finger-slide view too, which never takes it, and offered to the
     * canvas effects (the Newton's cradle's balls) until one takes it, as LiveEffectSettingActivity offers it to its effects.
     */
    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        fingerSlideView.onTouchEvent(ev);
        if (liveEffectView.effects != null) {
            int[] location = new int[2];
            liveEffectView.getLocationOnScreen(location);
            for (Object creator : liveEffectView.effects) {
                unnamed.AnimatedView effect = ((unnamed.EffectCreator) creator).effect;
                if (effect != null && effect.handleTouchEvent(ev, location)) {
                    break;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** NewtonCradleView's long press ("goto_effect_container_view_ACTION" with the effect's name) opens the effect panel. */
    private final android.content.BroadcastReceiver effectPanelReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showEffectPanel(intent.getStringExtra("effect_name"));
        }
    };

    /**
     * Edit mode on its effect panel (ViewKind.LIVE_EFFECT, EditModePagedView shows effect_container_view), at the page
     * that lists name: the picture effects (5), the live effects (4), else the first tabs.
     */
    public void showEffectPanel(String name) {
        showEditMode();
        editModePanel.setContentType(unnamed.ViewKind.LIVE_EFFECT);
        com.r.launcher.views.EffectContainerView panel = editModePanel.findViewById(R.id.effect_container_view);
        panel.setCurrentPage(unnamed.LiveEffects.findByName(name, unnamed.LiveEffects.getSecondaryEffects()) != null ? 5
                : unnamed.LiveEffects.findByName(name, unnamed.LiveEffects.getPrimaryEffects()) != null ? 4 : 0);
    }

    /** The stored live, border and picture effects go to both views; each draws the kinds it renders and hides without any. */
    public void applyLiveEffects() {
        java.util.ArrayList<unnamed.EffectConfig> items = new java.util.ArrayList<>();
        for (String key : new String[]{"pref_live_effect_name", "pref_edge_effect_name", "pref_photo_effect_name"}) {
            unnamed.EffectConfig item = unnamed.LiveEffects.findByName(unnamed.PrefsManager.getInstance(this).getString(unnamed.PrefsManager.getPrefsName(this), key, "none"));
            if (item != null) {
                items.add(item);
            }
        }
        liveEffectView.setLiveEffectItems(items);
        liveEffectGLView.setLiveEffectItems(items);
    }

    // --- drawer groups (AppsDrawerGroupSelectAppsActivity via ModeAsyncTask) ---
    /** removeLockedApps for a caller that is not the Launcher: same preference, read through context. */
    public static void removeLockedApps(Context context, java.util.ArrayList apps, Object unused) {
        removeListed(apps, PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_enable_private_folder_apps", ""));
    }

    // --- WorkspaceTaskRunnable (drawer open animation) ---
    /** Puts the view's pivot at its centre, so a zoom scales it about its middle. */
    public static void setCenterPivot(View view) {
        view.setPivotX(view.getWidth() / 2.0f);
        view.setPivotY(view.getHeight() / 2.0f);
    }

    // --- DialogClickHandler (icon editor: pick an image for the icon) ---
    /** The photo picker the icon editor opens; registered in onCreate, its result goes to ListenerAdapter kind 16. */
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> activityLauncher;

    // ---- members the model and drop tasks call (MultiTaskRunnable2, LauncherTask4, ActionRunnable4) ----

    /**
     * Binds the shortcuts the model has just placed: the new desktop pages first, then the items
     * off the last page, then those on it. The added apps (addedApps) are not bound here: this
     * launcher's drawer takes its apps through bindAllApps.
     */
    public void onPackagesUpdated(java.util.ArrayList newScreenIds, java.util.ArrayList items,
            java.util.ArrayList lastPageItems, java.util.ArrayList addedApps) {
        for (Object id : newScreenIds) {
            workspace.addScreen((Long) id);
        }
        for (java.util.ArrayList list : new java.util.ArrayList[]{items, lastPageItems}) {
            for (Object item : list) {
                if (item instanceof ShortcutInfo2) {
                    bindItem((ShortcutInfo2) item);
                }
            }
        }
    }

    /**
     * After a drop from the drawer or a widget picker, the drawer closes and the workspace shows
     * again: at once when nothing was dropped, else after 300 ms (600 ms with extendedDelay) so
     * that the drop is seen first.
     */
    public void scheduleStateChange(boolean successfulDrop, boolean extendedDelay) {
        long delay = successfulDrop ? (extendedDelay ? 600 : 300) : 0;
        workspace.postDelayed(() -> showWorkspace(true), delay);
    }

    // --- LauncherActionTask (a drag out of the drawer goes on over the desktop) ---
    /** While the drawer is open: it closes and the desktop pages show as drop targets (SPRING_LOADED). */
    public void enterSpringLoadedState() {
        if (isAppsViewVisible) {
            workspace.prepareSpringLoaded();
            showWorkspace(true);
            workspace.state = unnamed.LauncherState.SPRING_LOADED;
        }
    }

    // --- used by AnimationEndAction: the image that stands for a folder icon on the drag layer ---
    /** Added to dragLayer while a folder icon animates; removed when the animation ends. */
    public View dragImageView;

    // --- LauncherTask2 kind 1 (a fling onto the trash has ended) ---
    /** Before the flung item is deleted, a drag held over the desktop from the drawer returns to the drawer. */
    public void prepareForDrop() {
        if (workspace.state == unnamed.LauncherState.SPRING_LOADED) {
            showAppsView(true, false);
        }
    }

    // --- ActivityUtil.startActivitySafely / startComponent ---
    /** A screen was started from the launcher: with the slide-up app-open animation chosen, the launcher leaves as HideAppsShowActivity does. */
    public static void onActivityStarted(Context context) {
        if (appOpenAnimation == 1 && context instanceof android.app.Activity) {
            ((android.app.Activity) context).overridePendingTransition(0, R.anim.app_open_animation_slide_up_out);
        }
    }

    /** True when the launch needs no start: the launcher's own home screen asked for from the launcher. */
    public static boolean interceptLaunch(Context context, android.content.ComponentName component) {
        return context instanceof Launcher && component.equals(new android.content.ComponentName(context, Launcher.class));
    }

    // --- ModeAsyncTask kind 4 (the locale or mobile network changed since the last start) ---
    /**
     * Compares the current locale, mcc and mnc with localeConfig (what "launcher.preferences" held). On a
     * change the cached icons and labels, which depend on them, are dropped and the new values are saved.
     */
    public void checkLocaleChanged() {
        android.content.res.Configuration conf = getResources().getConfiguration();
        String locale = conf.getLocales().get(0).toString();
        unnamed.LocaleConfiguration saved = localeConfig;
        if (saved != null && locale.equals(saved.locale) && conf.mcc == saved.mcc && conf.mnc == saved.mnc) {
            return;
        }
        unnamed.LocaleConfiguration current = new unnamed.LocaleConfiguration();
        current.locale = locale;
        current.mcc = conf.mcc;
        current.mnc = conf.mnc;
        localeConfig = current;
        unnamed.IconCache cache = appState.iconCache;
        synchronized (cache) {
            cache.entries.clear();
        }
        final Context context = getApplicationContext();
        new Thread(() -> {
            try (java.io.DataOutputStream out = new java.io.DataOutputStream(context.openFileOutput("launcher.preferences", Context.MODE_PRIVATE))) {
                out.writeUTF(current.locale);
                out.writeInt(current.mcc);
                out.writeInt(current.mnc);
            } catch (java.io.IOException e) {
                // nothing saved: the next start compares against the old values again
            }
        }, "WriteLocaleConfiguration").start();
    }

    // --- EditModePagedView (widgets dragged or tapped in the edit-mode pages) ---
    /** A drag from the edit-mode pages goes on over the desktop: its pages show as drop targets. */
    public void enterDragMode(boolean animated) {
        closeEditMode();
        workspace.prepareSpringLoaded();
        showWorkspace(animated);
        workspace.state = unnamed.LauncherState.SPRING_LOADED;
    }

    /**
     * Puts the widget of tag on page screenId of container at cell (or, when cell is missing,
     * off the grid or taken, at the first free area of the span), shows it and stores it; false
     * (with the out-of-space toast) when it does not fit or has no view. loc is the drop point,
     * unused here.
     */
    public boolean placeItemOnWorkspace(unnamed.ItemTag tag, long container, long screenId, int[] cell, int[] span, int[] loc) {
        unnamed.AppWidgetItem item = tag.widgetItem;
        CellLayout page = getCellLayout(container, screenId);
        if (item == null || page == null) {
            return false;
        }
        int spanX = span != null ? span[0] : item.spanX;
        int spanY = span != null ? span[1] : item.spanY;
        int[] target = new int[2];
        if (cell != null && page.isAreaFree(cell[0], cell[1], spanX, spanY, null)) {
            target[0] = cell[0];
            target[1] = cell[1];
        } else if (!page.findCellForSpan(spanX, spanY, target)) {
            showOutOfSpaceToast(container == ItemInfo2.CONTAINER_HOTSEAT);
            return false;
        }
        item.container = container;
        item.screenId = screenId;
        item.cellX = target[0];
        item.cellY = target[1];
        item.spanX = spanX;
        item.spanY = spanY;
        // the insert gives the item its id first: a launcher widget's view reads its settings (clock style...) under it
        LauncherModel.addItemToDatabase(this, item, container, screenId, target[0], target[1]);
        // a clock or weather style of edit mode's panel is kept under that id too, as the panel's tap keeps it (a drop stores none
        // after); a dropped 8090 comes here with the style its clock settings stored already
        if (item.appWidgetId == 8093 || item.appWidgetId == 8102) {
            unnamed.WeatherCache.saveClockTheme(this, (int) item.id, item.description);
        } else if (item.appWidgetId == 8083 || item.appWidgetId == 8094 || item.appWidgetId == 8095 || item.appWidgetId == 8103) {
            unnamed.WeatherCache.saveWeatherTheme(this, (int) item.id, item.description);
        }
        View view = widgetViewOf(item);
        if (view == null) {
            LauncherModel.deleteItemFromDatabase(this, item);
            return false;
        }
        view.setOnLongClickListener(this);
        page.addViewToCellLayout(view, -1, (int) item.id, new CellLayout.LayoutParams(target[0], target[1], spanX, spanY), true);
        item.bindToLauncher(this);
        return true;
    }

    /** Request code of the system widget picker started by showWidgetsView. */
    public static final int REQUEST_PICK_APPWIDGET = 9;

    /**
     * Opens the system widget picker for a newly allocated widget id (the "more widgets" entry of
     * the edit-mode pages); the id is given back when no picker can be started.
     */
    public void showWidgetsView(boolean animated) {
        int widgetId = appWidgetHost.allocateAppWidgetId();
        Intent pick = new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_PICK);
        pick.putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        try {
            startActivityForResult(pick, REQUEST_PICK_APPWIDGET);
        } catch (android.content.ActivityNotFoundException e) {
            appWidgetHost.deleteAppWidgetId(widgetId);
        }
    }

    /** Request code of the configure screen of a widget picked with REQUEST_PICK_APPWIDGET. */
    public static final int REQUEST_CREATE_APPWIDGET = 5;

    /**
     * The picked widget opens its configure screen first when its provider names one; a configured
     * (or plain) pick is placed; a cancelled one gives its id back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1101 && resultCode == RESULT_OK) {
            // the pattern that guards the drawer's hidden-apps entry (AppsCustomizeTabHost 303) was right: that screen opens
            ((AppsCustomizeTabHost) getAppsView()).openHideAppsScreen();
            return;
        }
        if (requestCode == 4001 && resultCode == RESULT_OK && data != null && unnamed.FreeStyleView.activeView != null) {
            // the apps picked for a free-style widget's slots (ClickDispatcher kind 6 on home)
            unnamed.FreeStyleView.activeView.takePickedApps(data);
            return;
        }
        if ((requestCode == 34 || requestCode == 35 || requestCode == 36 || requestCode == 69) && resultCode == RESULT_OK && data != null) {
            addPickedFolder(requestCode, data);
            return;
        }
        if ((requestCode != REQUEST_PICK_APPWIDGET && requestCode != REQUEST_CREATE_APPWIDGET) || data == null) {
            return;
        }
        int id = data.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        android.appwidget.AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(id);
        if (resultCode != RESULT_OK || info == null) {
            appWidgetHost.deleteAppWidgetId(id);
        } else if (requestCode == REQUEST_PICK_APPWIDGET && info.configure != null) {
            Intent configure = new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(info.configure);
            startActivityForResult(configure.putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, id), REQUEST_CREATE_APPWIDGET);
        } else {
            completeAddAppWidget(id, info);
        }
    }

    /**
     * The apps picked for a new folder. 34, the drawer menu's "create folder": a drawer folder, whose apps leave the
     * drawer's list (deleteFolder gives them back); nothing in the sources stores or loads drawer folders.
     * 35, 36, 69, edit mode's folder, super folder (itemType -2, FolderIcon's super_folder_icon) and private folder
     * (itemType -4, its apps also stored as the private-folder list, as HideAppsShowActivity takes request 69's
     * answer): on a free cell of the current page, made as edit mode's most-used folder is, stored with its apps.
     */
    public void addPickedFolder(int requestCode, Intent data) {
        java.util.ArrayList<android.content.ComponentName> apps = new java.util.ArrayList<>();
        if (requestCode == 69) {
            String picked = data.getStringExtra("intent_key_apps");
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("pref_common_enable_private_folder_apps", picked).commit();
            apps.addAll(unnamed.ActivityUtil.parseComponentNames(picked));
        } else {
            apps.addAll(unnamed.ComponentKey.pickedComponents(data));
        }
        if (apps.isEmpty()) {
            return; // Done with nothing ticked: no folder
        }
        unnamed.FolderInfo folderInfo = new unnamed.FolderInfo();
        folderInfo.itemType = requestCode == 36 ? -2 : requestCode == 69 ? -4 : 2;
        folderInfo.title = requestCode == 69 ? getText(R.string.editmode_private_folder_title) : "";
        if (requestCode == 34) {
            folderInfo.id = ((LauncherProvider) LauncherAppState.provider).dbHelper.generateNewItemId();
            for (android.content.ComponentName cn : apps) {
                folderInfo.addItem(new ShortcutInfo2(cn, appState.iconCache));
            }
            model.dataModel.folders.put(folderInfo.id, folderInfo);
            ((AppsCustomizePagedView) appsCustomizePane).refreshAppsAfterChange(apps, new java.util.ArrayList());
            return;
        }
        int currentPage = workspace.getPageNearestToCenterOfScreen();
        CellLayout cellLayout = (CellLayout) workspace.getChildAt(currentPage == -1 ? workspace.getNextPage() : currentPage);
        long containerId = workspace.getIdForScreen(cellLayout);
        int[] cell = new int[2];
        if (!cellLayout.findVacantCell(1, 1, cell)) {
            showOutOfSpaceToast(false);
            return;
        }
        LauncherModel.addItemToDatabase(this, folderInfo, -100L, containerId, cell[0], cell[1]);
        if (requestCode == 69) {
            // edit mode looks for the one private folder among the model's folders
            model.dataModel.folders.put(folderInfo.id, folderInfo);
        }
        FolderIcon folderIcon = requestCode == 36 ? FolderIcon.createPreviewIcon(this, cellLayout, folderInfo)
                : FolderIcon.createFolderIconWithLayout(R.layout.folder_icon, this, cellLayout, folderInfo);
        folderIcon.setOnLongClickListener(this);
        workspace.addInScreen(folderIcon, -100L, containerId, cell[0], cell[1], 1, 1, isWorkspaceLocked(), false);
        for (android.content.ComponentName cn : apps) {
            ShortcutInfo2 item = new ShortcutInfo2(cn, appState.iconCache);
            folderIcon.addItem(item);
            LauncherModel.addItemToDatabase(this, item, folderInfo.id, 0, item.cellX, item.cellY);
        }
        if (requestCode == 69 && appsCustomizePane != null) {
            // a drawer made later leaves them out itself (AppsCustomizePagedView.setApps)
            ((AppsCustomizePagedView) appsCustomizePane).refreshAppsAfterChange(apps, new java.util.ArrayList());
        }
    }

    /** A fresh addItemInfo on the current desktop page. */
    public void resetAddItemInfo() {
        addItemInfo = new ItemInfo2();
        addItemInfo.container = ItemInfo2.CONTAINER_DESKTOP;
        addItemInfo.screenId = workspace.getCurrentDropLayout().screenId;
    }

    /**
     * A widget bound for a drop (WorkspaceItemDropTask) opens its provider's configure screen, whose answer
     * places it as a picked one's does; without one it goes to addItemInfo's cell with hostView (or a new view).
     */
    public void configureAndBindWidget(int appWidgetId, ItemInfo2 info, android.appwidget.AppWidgetHostView hostView,
            android.appwidget.AppWidgetProviderInfo provider) {
        pendingWidgetInfo = provider;
        if (provider.configure != null) {
            Intent configure = new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(provider.configure);
            startActivityForResult(configure.putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId), REQUEST_CREATE_APPWIDGET);
        } else {
            new unnamed.WidgetUpdateTask(appWidgetId, 1, hostView != null ? hostView : appWidgetHost.createView(this, appWidgetId, provider), this).run();
        }
    }

    /** The bound widget goes to the first free area of its span on the current page (WidgetUpdateTask kind 2). */
    public void completeAddAppWidget(int appWidgetId, android.appwidget.AppWidgetProviderInfo info) {
        resetAddItemInfo();
        int[] span = computeWidgetSpan(this, info.provider, info.minWidth, info.minHeight);
        int[] cell = new int[2];
        if (!workspace.getCurrentDropLayout().findCellForSpan(span[0], span[1], cell)) {
            appWidgetHost.deleteAppWidgetId(appWidgetId);
            showOutOfSpaceToast(false);
            return;
        }
        addItemInfo.cellX = cell[0];
        addItemInfo.cellY = cell[1];
        addItemInfo.spanX = span[0];
        addItemInfo.spanY = span[1];
        pendingWidgetInfo = info;
        new unnamed.WidgetUpdateTask(appWidgetId, 1, appWidgetHost.createView(this, appWidgetId, info), this).run();
    }

    // --- LauncherActionTask (state it sets and reads on the launcher) ---
    /** Cleared by LauncherActionTask kind 8. */
    public boolean currentPageIndex2;
    /** The widgets panel's container; LauncherActionTask kind 7 gives it the focus. */
    public View widgetsContainer;
    /** The system UI visibility flags the launcher window asks for (updateSystemUiVisibility). */
    public int systemUiFlags;
    /** The top margin the drag layer takes under the status bar (LauncherActionTask kind 9). */
    public int lastFocusedPage;
    /** Refreshes the drawer's badges; queued while the launcher is paused (LauncherActionTask kind 14). */
    public Runnable badgeUpdater;
    /** Set for legacy installs, which keep the sidebar (LauncherActionTask kind 16). */
    public boolean isSidebarEnabled;

    /** Applies systemUiFlags to the launcher window. */
    public void updateSystemUiVisibility() {
        getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
    }

    // --- MultiTaskRunnable2 kind 6 (the model removed the items of uninstalled packages) ---
    /** Takes the views of the removed items off the desktop pages and the hotseat, and forgets the items. */
    public void onPackagesRemoved(java.util.ArrayList removedItems) {
        java.util.ArrayList<CellLayout> layouts = new java.util.ArrayList<>(workspace.screens.values());
        layouts.add(hotseat);
        for (CellLayout layout : layouts) {
            ViewGroup children = layout.getShortcutsAndWidgets();
            for (int i = children.getChildCount() - 1; i >= 0; i--) {
                View child = children.getChildAt(i);
                if (removedItems.contains(child.getTag())) {
                    layout.removeView(child);
                }
            }
        }
        for (Object item : removedItems) {
            itemsById.remove(((ItemInfo2) item).id);
        }
    }

    /** The view that shows item: a system widget (type 4) gets a fresh host view, a launcher widget its own view (a host view when bound). */
    private View widgetViewOf(unnamed.AppWidgetItem item) {
        if (item.itemType != 4) {
            if (item.kkHostView == null) {
                // A launcher widget (type 5) gets its view from the built-in widget factory.
                // The boost widget (8092), which the factory has no case for, is built as the preview builds it.
                item.kkHostView = item.appWidgetId == 8092 ? unnamed.LauncherPreviewContext.newBoostView(this)
                        : unnamed.WidgetViewFactory.createWidgetView(item.appWidgetId, item.id, this);
                if (item.kkHostView instanceof LauncherKKWidgetHostView) {
                    ((LauncherKKWidgetHostView) item.kkHostView).setAppWidget((int) item.id);
                }
                if (item.kkHostView != null) {
                    item.kkHostView.setTag(item);
                }
            }
            if (item.kkHostView != null) {
                return item.kkHostView;
            }
            // none for a bound id: the app's own providers' widgets (which AppWidgetItem types 5) get a host view as below
        }
        android.appwidget.AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(item.appWidgetId);
        if (info != null) {
            item.hostView = appWidgetHost.createView(this, item.appWidgetId, info);
            item.hostView.setTag(item);
        }
        return item.hostView;
    }

    // --- MultiTaskRunnable2 kind 9 (the model hands on a widget loaded from the database) ---
    /** Shows the loaded widget at its stored cell of its page (made when missing) or the hotseat. */
    public void bindAppWidget(unnamed.AppWidgetItem item) {
        CellLayout page = item.container == ItemInfo2.CONTAINER_HOTSEAT ? hotseat : workspace.addScreen(item.screenId);
        View view = widgetViewOf(item);
        if (view == null) {
            return;
        }
        view.setOnLongClickListener(this);
        page.addViewToCellLayout(view, -1, (int) item.id, new CellLayout.LayoutParams(item.cellX, item.cellY, item.spanX, item.spanY), true);
        item.bindToLauncher(this);
        itemsById.put(item.id, item);
    }

    // --- AnimatorDispatchListener kind 16 (the edit-mode pages, an EditModePagedView, handed the app list) ---
    public android.view.View editModeView;

    // --- LauncherBackgroundTask kind 6 (the colour scheme the widgets are painted from; null until set) ---
    public unnamed.WidgetColorState widgetColorState;

    // --- AllAppsTransitionController, LibraryController: the compact layout ---
    /** Set while the launcher shows its compact layout; the drawer and library pulls then leave their content hidden. */
    public boolean compactMode;

    public boolean isCompactMode() {
        return compactMode;
    }

    // --- LauncherActionTask kind 2 (the user guide over the desktop) ---
    /** The guide overlay on the drag layer once it has been shown; else null. */
    public com.r.blurfilter.TeachingView teachingView;

    /** While the guide is to be shown, puts its overlay over the drag layer (made once) and shows it. */
    public void showTeachingView() {
        if (!sShowTeaching || dragLayer == null) {
            return;
        }
        if (teachingView == null) {
            teachingView = new com.r.blurfilter.TeachingView(this);
            teachingView.launcher = this;
            teachingView.guidePending = true;
            dragLayer.addView(teachingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        teachingView.setVisibility(View.VISIBLE);
    }

    // --- WidgetUpdateTask kind 2 (a widget whose bind step has finished is placed) ---
    /** Where a widget being added goes (its cell and span), and its provider. */
    public ItemInfo2 addItemInfo;
    public android.appwidget.AppWidgetProviderInfo pendingWidgetInfo;

    /**
     * Shows the bound widget's view at addItemInfo's cell of the page (or the hotseat) and stores
     * it; nothing happens without a view, a provider or that page.
     */
    public void bindAppWidget(int appWidgetId, long container, long screenId, android.appwidget.AppWidgetHostView hostView, android.appwidget.AppWidgetProviderInfo info) {
        CellLayout page = getCellLayout(container, screenId);
        if (hostView == null || info == null || page == null || addItemInfo == null) {
            return;
        }
        unnamed.AppWidgetItem item = new unnamed.AppWidgetItem(info.provider, appWidgetId);
        item.hostView = hostView;
        hostView.setTag(item);
        hostView.setOnLongClickListener(this);
        item.container = container;
        item.screenId = screenId;
        item.cellX = addItemInfo.cellX;
        item.cellY = addItemInfo.cellY;
        item.spanX = addItemInfo.spanX;
        item.spanY = addItemInfo.spanY;
        LauncherModel.addItemToDatabase(this, item, container, screenId, item.cellX, item.cellY);
        page.addViewToCellLayout(hostView, -1, (int) item.id, new CellLayout.LayoutParams(item.cellX, item.cellY, item.spanX, item.spanY), true);
        item.bindToLauncher(this);
    }

    // --- DialogClickHandler2 / DismissListener / WorkspaceTask (the icon-edit dialog that is open) ---
    public unnamed.ColorIconEditor colorIconEditor;

    // --- DialogClickHandler kind 1 / WorkspaceTask / AppChooserActivity (the gesture settings dialog that is
    // open) ---
    public unnamed.GestureSettingsDialog gestureSettingsDialog;

    // --- WorkspaceTaskRunnable kind 1 (the model removed apps: their package names and app items) ---
    /**
     * Takes off the desktop and hotseat, and out of the favorites table, every item that launches a component
     * of the removed packages or one of the removed apps; with packagesOnly the app list is not consulted.
     */
    public void removeAppItems(java.util.ArrayList packageNames, java.util.ArrayList apps, boolean packagesOnly) {
        java.util.HashSet<android.content.ComponentName> components = new java.util.HashSet<>();
        if (!packagesOnly && apps != null) {
            for (Object app : apps) {
                if (app instanceof ItemInfo2 && ((ItemInfo2) app).getIntent() != null) {
                    components.add(((ItemInfo2) app).getIntent().getComponent());
                }
            }
        }
        java.util.ArrayList<ItemInfo2> removed = new java.util.ArrayList<>();
        // the model's items: itemsById here holds the widgets only
        synchronized (LauncherModel.sLock) {
            for (Object o : model.dataModel.itemsById) {
                ItemInfo2 item = (ItemInfo2) o;
                android.content.Intent intent = item.getIntent();
                android.content.ComponentName cn = intent == null ? null : intent.getComponent();
                if (cn != null && ((packageNames != null && packageNames.contains(cn.getPackageName())) || components.contains(cn))) {
                    removed.add(item);
                }
            }
        }
        onPackagesRemoved(removed);
        for (ItemInfo2 item : removed) {
            LauncherModel.deleteItemFromDatabase(this, item);
        }
    }

    // --- LauncherActionTask kind 13 (the grid of the device profile changed: the bound widgets are laid
    // out again) ---
    public unnamed.DeviceProfile2 deviceProfile;

    public void bindWidgets(unnamed.DeviceProfile2 profile) {
        deviceProfile = profile;
        workspace.requestLayout();
        hotseat.requestLayout();
    }

    // --- folders (C): LibraryController's background behind the app library ---
    /** The home-screen wallpaper, drawn at an eighth of the screen size and blurred; the default wallpaper when none can be read. */
    public android.graphics.Bitmap loadBlurredWallpaper() {
        android.graphics.drawable.Drawable wallpaper = null;
        try {
            wallpaper = android.app.WallpaperManager.getInstance(this).getDrawable();
        } catch (RuntimeException e) {
        }
        if (wallpaper == null) {
            wallpaper = getResources().getDrawable(R.drawable.wallpaper_default);
        }
        android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, metrics.widthPixels / 8),
                Math.max(1, metrics.heightPixels / 8), android.graphics.Bitmap.Config.ARGB_8888);
        wallpaper.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        wallpaper.draw(new android.graphics.Canvas(bitmap));
        android.graphics.Bitmap blurred = unnamed.AdUtils.fastBlur(bitmap, 4, true);
        return blurred != null ? blurred : bitmap;
    }

    // --- folders (C): TaskRunnable2 kind 24 (a new intent handed on after onNewIntent) ---
    /**
     * The intent becomes this activity's; a home intent (ACTION_MAIN) brings the desktop back to its default page;
     * a shortcut of ShortcutActivity ("com.r.launcher.cool://<host>") runs the gesture action of its host (SHORTCUT_HOSTS),
     * or opens the gesture settings ("kk_gestures").
     */
    public void handleNewIntent(Intent intent) {
        setIntent(intent);
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && workspace != null) {
            workspace.snapToPage(workspace.getDefaultPageIndex(true), false);
        }
        String host = intent.getData() == null ? null : intent.getData().getHost();
        if ("kk_gestures".equals(host)) {
            com.r.launcher.setting.pref.SettingsActivity.openSettingsWithTitle(this, "gueture");
        } else if (host != null) {
            unnamed.GestureActions.startActivityLight(0, this, java.util.Arrays.asList(SHORTCUT_HOSTS).indexOf(host), null, null, null);
        }
    }

    /**
     * ShortcutActivity's hosts, each at the id of the action in AppChooserActivity's list with the same icon and label
     * (its "kk_setting" names SettingsActivity itself).
     */
    static final String[] SHORTCUT_HOSTS = {null, "kk_launcher_expand_otificationbar", "kk_launcher_system_settings", null,
            "kk_launcher_custompageview", "kk_launcher_default_page", null, null, "kk_launcher_edit_mode", "kk_launcher_recent_apps",
            "kk_launcher_toggle_notificationbar", "kk_launcher_search", "kk_launcher_voice", "kk_menu"};

    // --- ContentListener: the home widgets that pick photos (a frame widget's photo, BlurFrameWeatherView) ask the launcher ---
    /** Opens the photo picker registered in onCreate; the photo picked goes to listener. */
    @Override
    public void onAction(unnamed.PickResultListener listener) {
        unnamed.ViewUtils.launchImagePicker(this, listener);
    }

    /** Opens the picker of several photos; they go to callback. */
    @Override
    public void onMessage(unnamed.ImagePickCallback callback) {
        unnamed.ViewUtils.launchVideoPicker(this, callback);
    }

    @Override
    public void onItemsLoaded(java.util.List items) {
    }

    @Override
    public void onUriChanged(android.net.Uri uri) {
    }

    // --- edit mode: ShortcutActivity's "kk_launcher_edit_mode" shortcut and gesture action 8 (GestureActions) ---
    /** The edit-mode panel (widgets, apps, screen grid, effects; its bar switches them), made over the drag layer the first time edit mode opens. */
    public EditModeTabHost editModePanel;

    /** Opens edit mode on its widgets; its pages get the launcher and the drawer's apps (editModeView, as kind 16 reads it). */
    public void showEditMode() {
        if (editModePanel == null) {
            editModePanel = (EditModeTabHost) getLayoutInflater().inflate(R.layout.overview_edit_panel, dragLayer, false);
            editModePanel.pagedView.setupWidgetItems(this);
            editModeView = editModePanel.pagedView;
            ViewGroup bar = (ViewGroup) getLayoutInflater().inflate(R.layout.overview_panel, editModePanel, false);
            for (int i = 0; i < bar.getChildCount(); i++) { // each entry switches the panel to the content it is tagged with
                bar.getChildAt(i).setOnClickListener(v -> {
                    unnamed.ViewKind kind = unnamed.ViewKind.valueOf((String) v.getTag());
                    if (kind == unnamed.ViewKind.LIVE_EFFECT) {
                        showEffectPanel(null); // the effect panel on its tabs
                    } else {
                        editModePanel.setContentType(kind);
                    }
                });
            }
            editModePanel.addView(bar);
            dragLayer.addView(editModePanel);
        }
        editModePanel.pagedView.setApps(new java.util.ArrayList<>(allAppsItems));
        editModePanel.setVisibility(View.VISIBLE);
        // home's bar, pages and dock give way: the panel's apps, layout and effects draw on no background of their own
        ((View) workspace.getParent()).setVisibility(View.INVISIBLE);
        editModePanel.bringToFront();
        editModePanel.setContentType(unnamed.ViewKind.WIDGET);
    }

    /** Edit mode closes (Back, or a drag out of its panel): the panel goes, home's bar, pages and dock show again. */
    private void closeEditMode() {
        editModePanel.setVisibility(View.GONE);
        ((View) workspace.getParent()).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        new unnamed.TaskRunnable2(24, this, intent).run();
    }
}
