/*
 * Builds an offscreen copy of the home screen for previews. The constructor inflates the preview
 * layout through its own inflater, sizes it to the device profile's screen, empties and sets up
 * the hotseat and registers one workspace page, and only then can items be placed. bindWidget
 * turns widget records into host views and passes them, like other item views, to addItemToScreen,
 * which picks the hotseat or a registered page from the item's container and screen id.
 * onCreateView intercepts clock and fragment tags during inflation, and launcher parts the preview
 * lacks return null or throw.
 */
package unnamed;

import android.app.Fragment;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetHost;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.r.kkwidget.BoostWidget;
import com.r.kkwidget.RocketClearView;
import com.r.kkwidget.WeatherWidget;
import com.r.launcher.BubbleTextView;
import com.r.launcher.CellLayout;
import com.r.launcher.DragLayer;
import com.r.launcher.Folder;
import com.r.launcher.FolderIcon;
import com.r.launcher.Hotseat;
import com.r.launcher.InsettableFrameLayout;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherAppWidgetProviderInfo;
import com.r.launcher.ScreenLayoutManager;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class LauncherPreviewContext extends ContextWrapper implements LauncherViews,
        ScreenLayoutManager, LayoutInflater.Factory2 {

    /**
     * Shared profile from the app state; it supplies the screen size, hotseat cell height and
     * workspace padding used below.
     */
    public final DeviceProfile2 deviceProfile;
    /**
     * System bar insets, set once in the constructor and applied to the preview layout, the
     * hotseat height and the workspace padding.
     */
    public final Rect insets;
    public final InsettableFrameLayout previewLayout;

    /**
     * Created last in the constructor with this wrapper; bindWidget uses it to create
     * provider-backed widget views.
     */
    public final WidgetHost widgetHost;
    public final Handler handler;

    public final Context context;
    /**
     * Maps a screen id to its workspace CellLayout; the constructor registers only id 1, so items
     * for other workspace screens are skipped.
     */
    public final HashMap screenViews = new HashMap<>();
    public final LayoutInflater inflater;
    public final Hotseat hotseat;

    /**
     * All views are inflated, sized and set up here, so the object is ready for addItemToScreen
     * and bindWidget only after this returns.
     */
    public LauncherPreviewContext(Context context, WallpaperColors wallpaperColors) {
        super(context);
        handler = new Handler(Looper.getMainLooper());
        this.context = context;
        deviceProfile = (DeviceProfile2) LauncherAppState.getInstance(context).profileHolder.profile;
        // Android 11 and later read the live window insets; older versions use the status bar
        // height on top, the navigation bar height at the bottom and zero at the sides.
        if (Utilities.isAndroid11OrLater) {
            WindowMetrics currentWindowMetrics = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getCurrentWindowMetrics();
            WindowInsets windowInsets = currentWindowMetrics.getWindowInsets();
            insets = new Rect(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        } else {
            insets = new Rect(0, Utilities.getStatusBarHeight(context), 0, Utilities.getNavigationBarHeight(context.getResources()));
        }

        IconCache icCache = (LauncherAppState.getInstance(context)).iconCache;
        UserHandleCompat.myUser();
        icCache.getDefaultIcon(UserHandleCompat.myUser());
        new Intent();
        context.getString(R.string.app_name);

        // A themed wrapper of this context feeds the inflater, and the factory must be set before
        // the first inflate below so that clock and fragment tags in the preview layout reach
        // onCreateView.
        inflater = LayoutInflater.from(new ContextThemeWrapper(this, R.style.Launcher_Wallpaper));
        inflater.setFactory2(this);

        InsettableFrameLayout iflc = (InsettableFrameLayout) inflater.inflate(R.layout.launcher_preview_layout, null, false);
        previewLayout = iflc;
        iflc.setInsets(insets);

        // Exact specs at full screen width and height give the layout its size before the hotseat
        // and workspace are looked up and adjusted; those later changes are not measured again
        // here.
        measureAndLayout(previewLayout, deviceProfile.screenWidth, deviceProfile.screenHeight);
        Hotseat hotseat = (Hotseat) previewLayout.findViewById(R.id.hotseat);
        this.hotseat = hotseat;

        // The hotseat's first child, if any, is emptied without a layout request so the preview
        // starts with no hotseat items.
        CellLayout cellLayout = (CellLayout) hotseat.getChildAt(0);
        if (cellLayout != null)
            cellLayout.removeAllViewsInLayout();

        // This wrapper acts as the launcher for the hotseat, which is set to one screen showing
        // page 0.
        hotseat.setup(this);

        hotseat.setScreenNum(1);
        hotseat.setCurrentPage(0);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hotseat.getLayoutParams();
        if (null != params) {
            // The hotseat height includes the bottom inset so its cells end above the navigation
            // area.
            params.gravity = Gravity.BOTTOM;
            // Example: a hotseat cell height of 100 px and a bottom inset of 48 px give a 148 px
            // tall hotseat pinned to the bottom.
            params.height = deviceProfile.hotseatCellHeight + insets.bottom;

            // With a bottom inset below 12 dp, such as 0 px on a density of 2.0 where 12 dp is 24
            // px, a 24 px bottom margin is added as well.
            if (insets.bottom < (int)(12.0f * Resources.getSystem().getDisplayMetrics().density)) {
                params.bottomMargin = (int) (12.0f * Resources.getSystem().getDisplayMetrics().density);
            }
        }

        CellLayout cellLayout2 = previewLayout.findViewById(R.id.workspace);
        Rect workspacePadding = deviceProfile.getWorkspacePadding(1);
        Rect dynamicGrid = new Rect();
        // The same 12 dp threshold adds that amount to the workspace's bottom padding; the other
        // three sides of this rect stay 0.
        if (insets.bottom < (int)(Resources.getSystem().getDisplayMetrics().density * 12.0f)) {
            dynamicGrid.bottom = (int) (Resources.getSystem().getDisplayMetrics().density * 12.0f);
        }

        cellLayout2.setPadding(workspacePadding.left + dynamicGrid.left, workspacePadding.top + dynamicGrid.top, workspacePadding.right + dynamicGrid.right, workspacePadding.bottom + dynamicGrid.bottom);
        // Only screen 1 is registered, so it is the one page addItemToScreen can fill for
        // workspace items.
        screenViews.put(1, cellLayout2);
        if (Utilities.isAndroid12OrLater && wallpaperColors == null)
            WallpaperManager.getInstance(context).getWallpaperColors(1);

        widgetHost = new WidgetHost(this, context);
    }

    /**
     * Pushes an aggregated visibility down the tree: onVisibilityAggregated runs (Android 7 and
     * later) when the view is VISIBLE or the value is false, and each child receives true only if
     * this view is VISIBLE and isVisible is true. Example: a GONE view passed true skips its own
     * call and passes false to every child.
     */
    public static void updateVisibility(View view, boolean isVisible) {
        boolean thisIsVisible = view.getVisibility() == View.VISIBLE;
        if ((thisIsVisible || !isVisible) && Utilities.isAndroid7OrLater) {
            view.onVisibilityAggregated(isVisible);
        }

        if (view instanceof ViewGroup) {
            boolean childrenVisible = thisIsVisible && isVisible;
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; i++) {
                updateVisibility(viewGroup.getChildAt(i), childrenVisible);
            }
        }
    }

    /**
     * Despite the parameter names, both values are pixel sizes: each is wrapped in an EXACTLY
     * measure spec and also used as the right and bottom edge of a layout at origin 0,0.
     */
    public static void measureAndLayout(InsettableFrameLayout iflc, int widthMeasureSpec, int heightMeasureSpec) {
        iflc.measure(View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.EXACTLY));
        iflc.layout(0, 0, widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Places an item view into the hotseat or a registered workspace page using the item's cells
     * and spans; the view's tag must be the ItemInfo2 whose id is passed to the CellLayout.
     */
    public final void addItemToScreen(View pendingView, ItemInfo2 info) {
        CellLayout layout;

        int cellX = info.cellX;
        int cellY = info.cellY;
        long container = info.container;
        Hotseat mHotseat = hotseat;
        // Container -101 items take their position from screenId instead of cellX and cellY.
        if (container == -101) {

            int screen1 = (int) info.screenId;

            // A screenId of 1000 or more keeps only its last decimal digit: 1234 % 1000 = 234, %
            // 100 = 34, % 10 = 4, so cellX is 4; smaller ids are used as they are.
            cellX = screen1 >= 1000 ? screen1 % 1000 % 100 % 10 : screen1;

            // For a transposed hotseat cellX is 0 and only cellY, taken from transposeIndex,
            // varies.
            if (Hotseat.isTransposed()) {
                cellX = 0;
            }

            cellY = mHotseat.transposeIndex(screen1);
        }

        int container1 = (int) info.container;
        int screen2 = (int) info.screenId;
        int spanX = info.spanX;
        int spanY = info.spanY;

        HashMap screenViews = this.screenViews;

        // Container -100 items need a registered page for their screen; when it is missing the
        // item is logged with a stack trace and dropped.
        if ((container1 != -100 || (CellLayout) screenViews.get(screen2) != null)) {
            // Arrays.binarySearch needs the extra empty screen ids sorted ascending within the
            // first size entries; a hit means the item names an extra empty screen and raises a
            // runtime failure.
            IntList indexes = ScreenLayoutManager.EXTRA_EMPTY_SCREEN_IDS.bits;
            if ((Arrays.binarySearch(indexes.data, 0, indexes.size, screen2) < 0)) {

                // Folder icons hide their label in the hotseat and show it on workspace pages.
                if (container1 == -101) {
                    layout = mHotseat.getLayout();
                    if (pendingView instanceof FolderIcon) {
                        ((FolderIcon) pendingView).setTextVisible(false);
                    }
                } else {
                    if (pendingView instanceof FolderIcon) {
                        ((FolderIcon) pendingView).setTextVisible(true);
                    }
                    layout = (CellLayout) screenViews.get(screen2);
                }

                CellLayout.LayoutParams lp;
                ViewGroup.LayoutParams pendingViewLp = pendingView.getLayoutParams();
                // Existing CellLayout params are reused and overwritten in place; any other or
                // missing params are replaced with new ones.
                if (pendingViewLp == null || !(pendingViewLp instanceof CellLayout.LayoutParams)) {
                    lp = new CellLayout.LayoutParams(cellX, cellY, spanX, spanY);
                } else {
                    lp = (CellLayout.LayoutParams) pendingViewLp;
                    lp.cellX = cellX;
                    lp.cellY = cellY;
                    lp.cellHSpan = spanX;
                    lp.cellVSpan = spanY;
                }

                // Only when both spans are negative is the view freed from grid locking.
                if (spanX < 0 && spanY < 0) {
                    lp.isLockedToGrid = false;
                }

                // Folder views are added without marking cells as occupied; every other view marks
                // the cells it covers.
                boolean markCells = !(pendingView instanceof Folder);
                // A failed add is only logged; the view still gets the preview settings below.
                if (!layout.addViewToCellLayout(pendingView, -1, (int) ((ItemInfo2) pendingView.getTag()).id, lp, markCells)) {
                    Log.e("Launcher.Workspace", "Failed to add to item at (" + lp.cellX + "," + lp.cellY + ") to CellLayout");
                }

                // Preview items get no haptic feedback and no long-click handler.
                pendingView.setHapticFeedbackEnabled(false);
                pendingView.setOnLongClickListener(null);

                if (pendingView instanceof BubbleTextView) {
                    BubbleTextView iconView = (BubbleTextView) pendingView;
                }
            } else
                ThrowHelper.failRuntime(StringUtils.withPrefix(screen2, "Screen id should not be extra empty screen: "));

        } else {
            Log.e("Launcher.Workspace", "Skipping child, screenId " + screen2 + " not found");
            new Throwable().printStackTrace();
        }
    }

    /** The boost widget (8092) as the preview and the home screen show it, its fields filled in one by one. */
    public static MemoryCleanWidget newBoostView(Context context) {
                MemoryCleanWidget memoryCleanWidget = new MemoryCleanWidget(context);

                memoryCleanWidget.appContext = context;
                // The application layout is inflated into the widget first, so its root is child 0
                // and becomes the label.
                LayoutInflater.from(memoryCleanWidget.getContext()).inflate(R.layout.application, memoryCleanWidget);
                memoryCleanWidget.labelView = (BubbleTextView) memoryCleanWidget.getChildAt(0);
                ShortcutInfo2 shortcutInfo = new ShortcutInfo2();
                shortcutInfo.title = memoryCleanWidget.getTitle();
                // A 1 by 1 placeholder bitmap and a main launcher intent aimed at the Launcher
                // class make a shortcut record whose icon and title the label applies.
                shortcutInfo.iconBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
                shortcutInfo.intent = new Intent("android.intent.action.MAIN");
                shortcutInfo.intent.addCategory("android.intent.category.LAUNCHER");
                shortcutInfo.intent.setComponent(new ComponentName(context, Launcher.class.getName()));
                memoryCleanWidget.labelView.applyShortcutIcon(shortcutInfo, null, 1);

                int[] gridSpans = LauncherPrefs.defaultGridSpans;

                // When the hide-label preference is on the label text is hidden; otherwise it
                // takes the desktop label color.
                if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_hide_icon_label", false)) {
                    memoryCleanWidget.labelView.setTextVisibility(false);
                } else {
                    memoryCleanWidget.labelView.setTextColor(LauncherPrefs.getDesktopIconLabelColor(context));
                }

                // Initial state: lastWindowShownTime of -1, empty particle lists, zero memory
                // readings and the starting bubble settings.
                memoryCleanWidget.lastWindowShownTime = -1L;
                memoryCleanWidget.handler = new Handler();
                memoryCleanWidget.bubbleGrowth = 0.5f;
                memoryCleanWidget.bubbleMaxDp = 2;
                memoryCleanWidget.fadeBubbles = true;
                memoryCleanWidget.particles = new ArrayList();
                memoryCleanWidget.particleList = new ArrayList();
                memoryCleanWidget.clearTask = new TaskRunner3(memoryCleanWidget, 4);
                memoryCleanWidget.availMemoryTotal = 0.0f;
                memoryCleanWidget.lastAvailMemory = 0.0f;
                memoryCleanWidget.clearReceiver = new BroadcastDispatcher(memoryCleanWidget, 28);
                memoryCleanWidget.context = context;

                if (context instanceof Launcher)
                    memoryCleanWidget.dragLayer2 = ((Launcher) context).dragLayer;
                // The rocket view is added after the label, so it is the later child and draws
                // after it; its click listener is attached below.
                View rocketView = LayoutInflater.from(context).inflate(R.layout.clear_loading_rocket, null);
                memoryCleanWidget.addView(rocketView);
                memoryCleanWidget.iconView = rocketView;
                memoryCleanWidget.targetView = rocketView.findViewById(R.id.clear_view_rocket);
                memoryCleanWidget.rocketView = (RocketClearView) rocketView.findViewById(R.id.rocket);
                memoryCleanWidget.rocketIcon = (ImageView) rocketView.findViewById(R.id.rocket_logo);
                rocketView.setOnClickListener(new SwitchClickListener(memoryCleanWidget, 11));
                memoryCleanWidget.strokePaint = new Paint();
                memoryCleanWidget.strokePaint.setColor(Color.WHITE);
                memoryCleanWidget.strokePaint.setStrokeWidth(MemoryCleanWidget.dpToPx(context, 1.0f));
                memoryCleanWidget.strokePaint.setStyle(Paint.Style.STROKE);
                memoryCleanWidget.strokePaint.setStrokeCap(Paint.Cap.ROUND);
                memoryCleanWidget.strokePaint.setAntiAlias(true);
                memoryCleanWidget.bubbles = new ArrayList();
                memoryCleanWidget.bubbles.add(new Bubble());
                // bubbleMaxDp is reassigned from 2 dp to its pixel value, so from here on the
                // field holds pixels.
                memoryCleanWidget.bubbleMaxDp =
                        MemoryCleanWidget.dpToPx(context, (float) memoryCleanWidget.bubbleMaxDp);
                memoryCleanWidget.fillPaint = new Paint();
                // A ViewGroup skips its own onDraw by default; clearing willNotDraw lets the
                // widget draw over its transparent background.
                memoryCleanWidget.setBackgroundColor(Color.TRANSPARENT);
                memoryCleanWidget.setWillNotDraw(false);
                return memoryCleanWidget;
    }

    /**
     * Adds one widget record to the preview; nothing is bound when map is null, and only records
     * from the app's own package or with itemType 5 can produce a view.
     */
    public final void bindWidget(AppWidgetItem launcherAppWidgetInfo, Map map) {
        ComponentName componentName = launcherAppWidgetInfo.componentName;
        if (map == null) {
            return;
        }

        boolean isCoolWidget = (componentName != null && TextUtils.equals("com.r.launcher.cool", componentName.getPackageName())) || launcherAppWidgetInfo.itemType == 5;

        int appWidgetId = launcherAppWidgetInfo.appWidgetId;
        LauncherAppWidgetProviderInfo appWidgetProviderInfo = null;

        // Three cases lead to a view: a component naming WeatherWidget gets provider info and goes
        // through widgetHost below, while no component with id 8092 or 8094 builds the boost or
        // weather view directly and adds it here.
        if (isCoolWidget) {

            if (componentName != null) {
                appWidgetProviderInfo = null;
                if (TextUtils.equals(componentName.getClassName(), WeatherWidget.class.getName())) {
                    appWidgetProviderInfo = new LauncherAppWidgetProviderInfo(this, new WeatherWidget());

                }

            } else if (appWidgetId == 8092) {

                LauncherWidgetView launcherAppWidgetHostView = new LauncherWidgetView(this);
                MemoryCleanWidget memoryCleanWidget = newBoostView(context);
                launcherAppWidgetHostView.setAppWidget(5, new LauncherAppWidgetProviderInfo(this, new BoostWidget()));
                launcherAppWidgetHostView.addView(memoryCleanWidget);
                launcherAppWidgetHostView.setPadding(0, 0, 0, 0);
                // Both the inner view and its wrapper carry the record as tag, since
                // addItemToScreen reads the id from the tag of the view it is given.
                memoryCleanWidget.setTag(launcherAppWidgetInfo);
                launcherAppWidgetHostView.setTag(launcherAppWidgetInfo);
                addItemToScreen(launcherAppWidgetHostView, launcherAppWidgetInfo);

            } else if (appWidgetId == 8094) {

                LauncherWidgetView launcherAppWidgetHostView2 = new LauncherWidgetView(this);
                View weatherWidgetHostView = new WeatherWidgetHostView(this, (int) launcherAppWidgetInfo.id);

                launcherAppWidgetHostView2.setAppWidget(appWidgetId, new LauncherAppWidgetProviderInfo(this, new WeatherWidget()));
                launcherAppWidgetHostView2.addView(weatherWidgetHostView);
                launcherAppWidgetHostView2.setPadding(0, 0, 0, 0);
                weatherWidgetHostView.setTag(launcherAppWidgetInfo);
                launcherAppWidgetHostView2.setTag(launcherAppWidgetInfo);
                addItemToScreen(launcherAppWidgetHostView2, launcherAppWidgetInfo);
            }
        }

        // Reached only with provider info from the WeatherWidget case; every other record has
        // already been added or is skipped.
        if (appWidgetProviderInfo != null) {
            LauncherAppWidgetProviderInfo providerInfo = LauncherAppWidgetProviderInfo.fromProviderInfo(getApplicationContext(), appWidgetProviderInfo);
            boolean usePreviewContext = (componentName != null && TextUtils.equals("com.r.launcher.cool", componentName.getPackageName())) || launcherAppWidgetInfo.itemType == 5;

            AppWidgetHost appWidgetHost = widgetHost;
            View hostView;
            if (usePreviewContext) {
                // The host view is created with this preview context, then tagged with the record
                // before it is placed.
                hostView = appWidgetHost.createView(this, appWidgetId, providerInfo);
            } else {
                hostView = appWidgetHost.createView(context, appWidgetId, providerInfo);
            }

            boolean isAndroid12 = Utilities.isAndroid12OrLater;
            hostView.setTag(launcherAppWidgetInfo);
            addItemToScreen(hostView, launcherAppWidgetInfo);
        }
    }

    /**
     * The preview has no drag layer, so any call fails with UnsupportedOperationException.
     */
    @Override
    public final DragLayer getDragLayer() {
        throw new UnsupportedOperationException();
    }

    /**
     * No workspace exists in the preview; callers get null.
     */
    @Override
    public final Workspace getWorkspace() {
        return null;
    }

    @Override
    public final OverlayController getController() {
        return null;
    }

    /**
     * Inflation hook: TextClock tags become ClockWithHandler views tied to this preview; fragment
     * tags are built by hand from attribute 0 as the class name and attribute 1 as the view id;
     * any other name returns null so the inflater creates the view its usual way.
     */
    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if ("TextClock".equals(name)) {
            return new ClockWithHandler(this, context, attrs);
        } else if (!"fragment".equals(name)) {
            return null;
        } else {
            TypedArray a = context.obtainStyledAttributes(attrs, androidx.fragment.R.styleable.Fragment);
            String className = a.getString(0);
            // The class must be a ContextFragment; its view comes straight from onCreateView with
            // no FragmentManager, so no other fragment lifecycle call runs here.
            ContextFragment fragment = (ContextFragment) Fragment.instantiate(context, className);
            fragment.contextOverride = context;
            View fragmentContent = fragment.onCreateView(LayoutInflater.from(context), (ViewGroup) parent, null);
            fragmentContent.setId(a.getResourceId(1, View.NO_ID));
            // The typed array is recycled only after the id has been read from it.
            a.recycle();
            return fragmentContent;
        }
    }

    /**
     * Delegates to the four-argument form with no parent.
     */
    @Override
    public final View onCreateView(String str, Context context, AttributeSet attrs) {
        return onCreateView(null, str, context, attrs);
    }
}
