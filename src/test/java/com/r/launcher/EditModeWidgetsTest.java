package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The edit-mode widgets tab lists the launcher's own widgets; a tapped one lands on the current desktop page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class EditModeWidgetsTest {
    private static void widgets(View v, List<PagedViewWidget> out) {
        if (v instanceof PagedViewWidget) {
            out.add((PagedViewWidget) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                widgets(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The widgets of a tab of the edit-mode panel, on page 1 of the desktop (page 0 is full of the installed apps). */
    static List<PagedViewWidget> widgetsTab(Launcher launcher, String tab) {
        EditModeTabHost host = openWidgetsPanel(launcher);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (i == 4) {
                // the tab bar jumps to the first page of the tab's section
                host.setCurrentTabByTag(tab);
            }
        }
        List<PagedViewWidget> shown = new ArrayList<>();
        widgets(host.pagedView, shown);
        return shown;
    }

    /** The clock tab opened while the package manager gives none of the widgets' pictures (the package gone under the panel's loads): each page's load ends, its widgets left without a picture. */
    @Test
    public void previewLoadsEndWhenNoPictureIsGiven() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        List<Runnable> loads = new ArrayList<>();
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(loads::add);
        widgetsTab(launcher, "clock");
        assertFalse(loads.isEmpty());
        shadowOf(launcher.getPackageManager()).removePackage(launcher.getPackageName());
        loads.forEach(Runnable::run);
    }

    /** Taps the entry of the widget (with that style, when given) in a tab of the panel; answers the placed item. */
    public static unnamed.AppWidgetItem tapInPanel(Launcher launcher, String tab, int widget, String style) {
        for (PagedViewWidget w : widgetsTab(launcher, tab)) {
            unnamed.AppWidgetItem item = ((unnamed.ItemTag) w.getTag()).widgetItem;
            if (item.appWidgetId == widget && (style == null || style.equals(item.description))) {
                // the entry's page comes in (as a swipe brings it), and a finger taps the entry
                EditModePagedView pages = launcher.editModePanel.pagedView;
                pages.setCurrentPage(pages.reversePageIndex(pages.indexOfChild((View) w.getParent())));
                shadowOf(Looper.getMainLooper()).idle();
                HideAppsTest.touch(w);
                return item;
            }
        }
        throw new AssertionError("no " + widget + " " + style + " in " + tab);
    }

    /**
     * Holds a finger on the entry of the widget (with that style, when given) in a tab of the panel, once its
     * preview is shown, and drops it on cell of the current page; answers the dragged item. The window must be
     * in touch mode (touchMode(), before HOME starts), as a long press needs.
     */
    public static unnamed.AppWidgetItem dropFromPanel(Launcher launcher, String tab, int widget, String style, int[] cell) throws Exception {
        for (PagedViewWidget w : widgetsTab(launcher, tab)) {
            unnamed.AppWidgetItem item = ((unnamed.ItemTag) w.getTag()).widgetItem;
            if (item.appWidgetId == widget && (style == null || style.equals(item.description))) {
                // the entry's page comes in (as a swipe brings it); its previews are decoded off the main thread meanwhile
                EditModePagedView pages = launcher.editModePanel.pagedView;
                pages.setCurrentPage(pages.reversePageIndex(pages.indexOfChild((View) w.getParent())));
                android.widget.ImageView preview = w.findViewById(R.id.widget_preview);
                for (int i = 0; i < 5000 && (preview.getDrawable() == null || pages.nextPage != -1); i++) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                }
                // a finger held on the entry's middle: its down starts the gesture (and the panel's drag) afresh
                int[] at = new int[2];
                w.getLocationInWindow(at);
                w.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN,
                        at[0] + w.getWidth() / 2f, at[1] + w.getHeight() / 2f, 0));
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
                assertTrue(launcher.dragController.dragging);
                DrawerToWorkspaceTest.dropOnCell(launcher, launcher.workspace.getCurrentDropLayout(), cell);
                shadowOf(Looper.getMainLooper()).idle();
                return item;
            }
        }
        throw new AssertionError("no " + widget + " " + style + " in " + tab);
    }

    public static void touchMode() {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /**
     * Edit mode over page 1 of the desktop, entered as the user does: ShortcutActivity's "edit mode"
     * shortcut, tapped, brings its intent back to HOME. Answers the panel, on its widgets.
     */
    public static EditModeTabHost openWidgetsPanel(Launcher launcher) {
        launcher.workspace.setCurrentPage(1);
        ShortcutActivity shortcuts = org.robolectric.Robolectric.buildActivity(ShortcutActivity.class).setup().get();
        android.widget.ListView list = shortcuts.findViewById(R.id.shortcut_list);
        list.performItemClick(null, 2, 2);
        launcher.onNewIntent(shadowOf(shortcuts).getResultIntent().getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
        return (EditModeTabHost) launcher.dragLayer.findViewById(R.id.edit_mode_tabhost);
    }

    @Test
    public void tappedClockWidgetLandsOnTheCurrentPage() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        List<PagedViewWidget> shown = widgetsTab(launcher, "clock");
        assertFalse(shown.isEmpty());

        PagedViewWidget first = shown.get(0);
        unnamed.AppWidgetItem item = ((unnamed.ItemTag) first.getTag()).widgetItem;
        first.performClick();

        CellLayout page = launcher.workspace.getCurrentDropLayout();
        assertTrue(item.screenId == page.screenId);
        assertSame(item, page.getChildAt(item.cellX, item.cellY).getTag());
    }

    @Test
    public void widgetEntriesShowTheirSize() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        PagedViewWidget first = widgetsTab(launcher, "clock").get(0);
        unnamed.AppWidgetItem item = ((unnamed.ItemTag) first.getTag()).widgetItem;

        android.widget.TextView size = first.findViewById(R.id.widget_dims);
        assertEquals(item.spanX + " × " + item.spanY, size.getText().toString());
    }

    /** The widgets' names and sizes stand out from the white pane the widgets tab is drawn on. */
    @Test
    public void widgetEntriesCanBeReadOnTheirPane() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        PagedViewWidget first = widgetsTab(launcher, "clock").get(0);
        int pane = ((android.graphics.drawable.ColorDrawable) launcher.editModePanel.pagedView.getBackground()).getColor();
        assertNotEquals(pane, ((android.widget.TextView) first.findViewById(R.id.widget_name)).getCurrentTextColor());
        assertNotEquals(pane, ((android.widget.TextView) first.findViewById(R.id.widget_dims)).getCurrentTextColor());
    }

    @Test
    public void widgetDraggedOutOfThePanelLandsInTheCellItIsDroppedOn() throws Exception {
        touchMode();
        Launcher launcher = LauncherStartTest.startHome();
        // edit mode opens over page 1
        CellLayout page = (CellLayout) launcher.workspace.getPageAt(1);
        // the last row, below the first free area of the search bar's 4x1 (where a tap would put it)
        int[] first = new int[2];
        assertTrue(page.findCellForSpan(4, 1, first));
        int[] cell = {0, page.rows - 1};
        assertTrue(first[1] < cell[1] && page.isAreaFree(cell[0], cell[1], 4, 1, null));
        unnamed.AppWidgetItem item = dropFromPanel(launcher, "other", 8081, null, cell);

        assertSame(item, page.getChildAt(cell[0], cell[1]).getTag());
        assertTrue(page.isShown()); // the drag went on over the desktop's pages
        View widget = LauncherStartTest.openHome().workspace.getScreenWithId(page.screenId).getChildAt(cell[0], cell[1]);
        assertEquals(8081, ((unnamed.AppWidgetItem) widget.getTag()).appWidgetId);
    }

    /** Where in its parent an ImageView draws its picture. */
    private static android.graphics.RectF drawn(android.widget.ImageView v) {
        android.graphics.RectF at = new android.graphics.RectF(v.getDrawable().getBounds());
        v.getImageMatrix().mapRect(at);
        at.offset(v.getLeft() + v.getPaddingLeft(), v.getTop() + v.getPaddingTop());
        return at;
    }

    /** Clock1, Weather1, Clock2 and Weather2 dragged out of the panel one after the other draw their own faces, also when home is started again. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void analogClockDraggedOutOfThePanelDrawsItsFace() throws Exception {
        touchMode();
        Launcher launcher = LauncherStartTest.startHome();
        // six rows (a grid the desktop settings offer) hold two rows of 2x2 widgets under the search bar
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit().putInt("pref_desktop_grid_row_size", 6).commit();
        CellLayout page = (CellLayout) launcher.workspace.getPageAt(1);
        int[][] cells = {{0, page.rows - 2}, {2, page.rows - 2}, {0, page.rows - 4}, {2, page.rows - 4}};
        for (int i = 0; i < 4; i++) { // edit mode opened again in the same home
            assertTrue(page.isAreaFree(cells[i][0], cells[i][1], 2, 2, null));
            dropFromPanel(launcher, i % 2 == 0 ? "clock" : "weather", 8102 + i % 2, (i % 2 == 0 ? "Clock" : "Weather") + (1 + i / 2), cells[i]);
        }
        CellLayout restarted = LauncherStartTest.openHome().workspace.getScreenWithId(page.screenId);

        for (int i = 0; i < 4; i++) {
            for (CellLayout home : new CellLayout[]{page, restarted}) {
                View placed = home.getChildAt(cells[i][0], cells[i][1]);
                if (i % 2 == 0) {
                    View face = ((com.r.kkwidget.NiceClockWidgetView) placed).widgetWrap.getChildAt(0);
                    assertTrue(face instanceof unnamed.ClockWidget && face.getWidth() > 0 && face.getHeight() > 0);
                    // the dial (its art set by the theme) and its numbers under the hands the clock turns to the time
                    unnamed.ClockView2 clock = ((unnamed.ClockWidget) face).clockView;
                    assertEquals(1 + i / 2, clock.clockType);
                    for (android.widget.ImageView v : new android.widget.ImageView[]{clock.dialBackgroundView, clock.dialNumView, clock.hourHand, clock.minuteHand, clock.secondHand}) {
                        assertTrue(v.isShown() && v.getDrawable() != null && v.getWidth() > 0 && v.getHeight() > 0);
                    }
                    assertTrue(drawn(clock.dialBackgroundView).contains(drawn(clock.dialNumView))); // the numbers inside the dial
                } else {
                    View face = ((com.r.kkwidget.NiceWeatherWidgetView) placed).widgetWrap.getChildAt(0);
                    assertEquals(1 + i / 2, ((unnamed.WeatherWidgetView2) face).weatherId);
                    if (i == 1) { // Weather1, with no place chosen yet, draws its background under the prompt to set one
                        unnamed.WeatherWidgetView3 weather = ((unnamed.WeatherWidgetView2) face).weather;
                        assertTrue(weather.bgImageView.getDrawable() != null && weather.bgImageView.getWidth() == face.getWidth());
                        View prompt = weather.findViewById(R.id.set_location_tv);
                        assertTrue(prompt.isShown() && prompt.getWidth() > 0 && prompt.getHeight() > 0);
                    } else { // Weather2's background shows through its shape mask at the view's middle
                        View bg = ((unnamed.WeatherWidgetView2) face).weather.bgSvgView;
                        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
                        bg.draw(new android.graphics.Canvas(drawn));
                        assertEquals(255, android.graphics.Color.alpha(drawn.getPixel(bg.getWidth() / 2, bg.getHeight() / 2)));
                    }
                }
            }
        }
    }

    /** Clock2's dial numbers and Weather2's prompt to set a place, dragged out of the panel, stand out from what is drawn under them. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void clock2NumbersAndWeather2PromptCanBeSeen() throws Exception {
        touchMode();
        Launcher launcher = LauncherStartTest.startHome();
        CellLayout page = (CellLayout) launcher.workspace.getPageAt(1);
        dropFromPanel(launcher, "clock", 8102, "Clock2", new int[]{0, page.rows - 2});
        dropFromPanel(launcher, "weather", 8103, "Weather2", new int[]{2, page.rows - 2});

        android.view.ViewGroup clock = ((com.r.kkwidget.NiceClockWidgetView) page.getChildAt(0, page.rows - 2)).widgetWrap;
        double numbers = com.collection.widgetbox.WidgetBoxFacesTest.contrastOn(clock, ((unnamed.ClockWidget) clock.getChildAt(0)).clockView.dialNumView);
        assertTrue("Clock2's numbers " + numbers, numbers >= 3);
        android.view.ViewGroup weather = ((com.r.kkwidget.NiceWeatherWidgetView) page.getChildAt(2, page.rows - 2)).widgetWrap;
        double prompt = com.collection.widgetbox.WidgetBoxFacesTest.contrastOn(weather, weather.findViewById(R.id.set_location_tv));
        assertTrue("Weather2's prompt " + prompt, prompt >= 4.5);
    }

    /** A sideways swipe turns the panel's pages while home shows its last page (where a swipe on home brings the app library in). */
    @Test
    public void widgetsPanelTurnsUnderAFingerOnHomesLastPage() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        EditModePagedView pages = openWidgetsPanel(launcher).pagedView;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(launcher.workspace.getPageCount() - 1, launcher.workspace.getCurrentPage());
        int first = pages.getCurrentPage();
        int[] at = new int[2];
        pages.getLocationInWindow(at);
        float y = at[1] + pages.getHeight() / 2f;
        View decor = launcher.getWindow().getDecorView();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, at[0] + pages.getWidth() * 0.9f, y, 0));
        for (int i = 1; i <= 4; i++) {
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 10, android.view.MotionEvent.ACTION_MOVE, at[0] + pages.getWidth() * (0.9f - 0.2f * i), y, 0));
        }
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, at[0] + pages.getWidth() * 0.1f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertEquals(first + 1, pages.getNextPage()); // the page the swipe turns to
    }

    @Test
    public void primeWidgetDraggedOutOfThePanelAsksForPrimeFirst() throws Exception {
        touchMode();
        Launcher launcher = LauncherStartTest.startHome();
        CellLayout page = (CellLayout) launcher.workspace.getPageAt(1);
        int children = page.getShortcutsAndWidgets().getChildCount();
        dropFromPanel(launcher, "weather", 8083, "weather_theme_4", new int[]{0, page.rows - 1});

        assertEquals(com.r.prime.PrimeActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(children, page.getShortcutsAndWidgets().getChildCount());
    }

    @Test
    public void widgetChosenInTheSystemPickerLandsOnTheCurrentPage() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        for (PagedViewWidget w : widgetsTab(launcher, "other")) {
            if (((unnamed.ItemTag) w.getTag()).widgetItem.appWidgetId == -1000) {
                w.performClick();
            }
        }
        int id = chooseInSystemPicker(launcher);

        CellLayout page = launcher.workspace.getCurrentDropLayout();
        View placed = page.getChildAt(launcher.addItemInfo.cellX, launcher.addItemInfo.cellY);
        assertEquals(id, ((unnamed.AppWidgetItem) placed.getTag()).appWidgetId);
    }

    @Test
    public void launcherWidgetsPlacedFromThePanelComeBackAfterRestart() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        tapInPanel(launcher, "clock", 8090, "kk_clock_theme_key_default_first");
        tapInPanel(launcher, "weather", 8083, "weather_theme_1");

        CellLayout page = LauncherStartTest.openHome().workspace.getScreenWithId(1);
        List<Class<?>> widgets = new ArrayList<>();
        for (int i = 0; i < page.getShortcutsAndWidgets().getChildCount(); i++) {
            if (page.getShortcutsAndWidgets().getChildAt(i).getTag() instanceof unnamed.AppWidgetItem) {
                widgets.add(page.getShortcutsAndWidgets().getChildAt(i).getClass());
            }
        }
        assertEquals(java.util.Arrays.asList(com.r.kkwidget.clock.ClockView.class, unnamed.WeatherWidgetHostView.class), widgets);
    }

    @Test
    public void tapOnThePlacedWeatherWidgetOpensItsCityScreen() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        unnamed.AppWidgetItem item = tapInPanel(launcher, "weather", 8083, "weather_theme_1");
        View widget = launcher.workspace.getScreenWithId(item.screenId).getChildAt(item.cellX, item.cellY);
        // the widget builds its clock off the main thread
        for (int i = 0; i < 1000 && widget.findViewById(R.id.weather_update) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        widget.findViewById(R.id.weather_update).performClick();
        assertEquals(com.weather.widget.WidgetWeatherActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** The system picker that "System widgets" opened binds the id it was given to an outside app's clock and answers OK; that id. */
    static int chooseInSystemPicker(Launcher launcher) {
        Intent pick = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.getAction());
        int id = pick.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.clock", "com.example.clock.Widget");
        AppWidgetManager awm = AppWidgetManager.getInstance(launcher);
        shadowOf(awm).addInstalledProvider(info);
        shadowOf(awm).setAllowedToBindAppWidgets(true);
        awm.bindAppWidgetIdIfAllowed(id, info.provider);
        shadowOf(launcher).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        return id;
    }

    /** A finger held (700 ms, the looper's clock) on the middle of a view of home, whose window has the focus (as the front window has). */
    public static void hold(View v) {
        ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(v.getRootView().getParent())).callWindowFocusChanged(true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN,
                at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
    }

    /** A finger held on a clock of home picks it up: dropped on another cell, it is there after a restart. */
    @Test
    public void heldWidgetDroppedOnAnotherCellStaysThere() throws Exception {
        touchMode();
        unnamed.AppWidgetItem item = tapInPanel(LauncherStartTest.startHome(), "clock", 8090, "kk_clock_theme_key_default_first");
        Launcher launcher = LauncherStartTest.openHome();
        launcher.workspace.setCurrentPage(1);
        shadowOf(Looper.getMainLooper()).idle();
        CellLayout page = launcher.workspace.getScreenWithId(item.screenId);
        View widget = page.getChildAt(item.cellX, item.cellY);
        int[] cell = {0, page.rows - 2};
        assertTrue(item.cellY != cell[1] && page.isAreaFree(cell[0], cell[1], item.spanX, item.spanY, widget));
        hold(widget);
        DrawerToWorkspaceTest.dropOnCell(launcher, page, cell);

        View moved = LauncherStartTest.openHome().workspace.getScreenWithId(item.screenId).getChildAt(cell[0], cell[1]);
        assertEquals(item.id, ((unnamed.AppWidgetItem) moved.getTag()).id);
    }

    /** A clock held and let go where it was, without a move: the drag ends and the clock stands in its cell again. */
    @Test
    public void heldWidgetLetGoWhereItIsStaysPut() throws Exception {
        touchMode();
        unnamed.AppWidgetItem item = tapInPanel(LauncherStartTest.startHome(), "clock", 8090, "kk_clock_theme_key_default_first");
        Launcher launcher = LauncherStartTest.openHome();
        launcher.workspace.setCurrentPage(1);
        shadowOf(Looper.getMainLooper()).idle();
        View widget = launcher.workspace.getScreenWithId(item.screenId).getChildAt(item.cellX, item.cellY);
        hold(widget);
        assertTrue(launcher.dragLayer.isDragging());
        int[] at = new int[2];
        widget.getLocationInWindow(at);
        widget.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 700, android.view.MotionEvent.ACTION_UP,
                at[0] + widget.getWidth() / 2f, at[1] + widget.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(launcher.dragLayer.isDragging());
        assertEquals(View.VISIBLE, widget.getVisibility());
        assertEquals(widget, launcher.workspace.getScreenWithId(item.screenId).getChildAt(item.cellX, item.cellY));
    }

    /** A finger held on a control of a system widget's face (one a tap starts) picks the widget up too. */
    @Test
    public void systemWidgetHeldOnItsControlIsPickedUp() throws Exception {
        touchMode();
        Launcher launcher = LauncherStartTest.startHome();
        tapInPanel(launcher, "other", -1000, null);
        chooseInSystemPicker(launcher);
        launcher.onBackPressed(); // edit mode closes
        View placed = launcher.workspace.getCurrentDropLayout().getChildAt(launcher.addItemInfo.cellX, launcher.addItemInfo.cellY);
        // the face the system gives the host's view: its whole frame a control a tap starts
        android.widget.RemoteViews face = new android.widget.RemoteViews(launcher.getPackageName(), R.layout.widget_default_medium);
        face.setOnClickPendingIntent(R.id.widget_container, android.app.PendingIntent.getActivity(launcher, 0, new Intent(), android.app.PendingIntent.FLAG_IMMUTABLE));
        ((android.appwidget.AppWidgetHostView) placed).updateAppWidget(face);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(placed.findViewById(R.id.widget_container).isClickable());

        hold(placed.findViewById(R.id.widget_container));
        assertTrue(launcher.dragController.dragging);
    }

    /** A clock tapped in the panel when the page has no other room for it takes the place of the clock already there. */
    @Test
    public void clockTappedOnAFullPageTakesThePlaceOfTheClockThere() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // the first 2x2 area free under the icons of page 1: no other is left beside it
        unnamed.AppWidgetItem first = tapInPanel(launcher, "clock", 8102, "Clock1");
        unnamed.AppWidgetItem item = tapInPanel(launcher, "clock", 8102, "Clock2");

        CellLayout page = launcher.workspace.getScreenWithId(first.screenId);
        assertSame(item, page.getChildAt(first.cellX, first.cellY).getTag());
        assertEquals(1, launcher.workspace.getKKWidgetViews("clock").size());
    }

    /** The bar's layout entry shows the grid picker; a grid picked and confirmed is what the pages and the settings hold. */
    @Test
    public void layoutEntryOfTheBarAppliesTheGridPicked() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        EditModeTabHost host = openWidgetsPanel(launcher);
        launcher.findViewById(R.id.overview_panel).findViewWithTag("SCREEN_LAYOUT").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView grids = host.findViewById(R.id.grid_rv);
        assertTrue(grids.isShown());
        grids.findViewHolderForAdapterPosition(4).itemView.performClick(); // 5 x 6
        host.findViewById(R.id.ok_tv).performClick();
        assertEquals(5, launcher.workspace.getCurrentDropLayout().cols);
        assertEquals(6, android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).getInt("pref_desktop_grid_row_size", 0));
    }

    /** The search bar (4x1, its default colour) tapped in the panel: its day and year read 4.5:1 on the bar and stand whole on it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void searchBarsDateCanBeRead() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        unnamed.AppWidgetItem item = tapInPanel(launcher, "other", 8081, null);
        ViewGroup bar = (ViewGroup) launcher.workspace.getScreenWithId(item.screenId).getChildAt(item.cellX, item.cellY);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        bar.draw(new android.graphics.Canvas(drawn));
        for (int id : new int[]{R.id.day, R.id.year}) {
            android.widget.TextView text = bar.findViewById(id);
            double contrast = com.collection.widgetbox.WidgetBoxFacesTest.colourContrastOn(bar, text);
            assertTrue(text.getText() + " " + contrast, contrast >= 4.5);
            android.graphics.Rect at = new android.graphics.Rect(0, 0, text.getWidth() - 1, text.getHeight() - 1);
            bar.offsetDescendantRectToMyCoords(text, at);
            assertEquals(text.getText() + "'s end lies off the bar", 255, android.graphics.Color.alpha(drawn.getPixel(at.right, at.top)) & android.graphics.Color.alpha(drawn.getPixel(at.right, at.bottom)));
        }
    }
}
