package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.guide.GuideActivity;
import com.collection.widgetbox.widgets.LiteVerticalWidget;
import com.collection.widgetbox.widgets.SmallWidget;
import com.r.launcher.cool.R;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import server.ThemeStubServer;
import unnamed.MineFragment;
import unnamed.WidgetEditConfig;
import unnamed.WidgetTabFragment;
import unnamed.WidgetViewPagerFragment;

/**
 * The widget box's screens read their widget list from the stand-in server: its main screen opens
 * the guide on a first start and lists the served widgets by tab; a new widget shows the
 * placeholder, whose tap lists the served widgets of its size, and the picked one opens the editor
 * for that widget.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetBoxScreensTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = serve();
    }

    @After
    public void stopServer() throws Exception {
        stop(server);
    }

    /** Starts the stand-in server and points the program at it (launcher.config.server). */
    static HttpServer serve() throws Exception {
        HttpServer server = ThemeStubServer.start(0);
        System.setProperty("launcher.config.server", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /**
     * Stops it once Glide's running loads from it (the widget box's previews) are done and the queued ones dropped, and
     * the styles' resource downloads are unzipped and their pages' fills posted within the test; the list the widget box
     * keeps for all its screens goes with it.
     */
    static void stop(HttpServer server) throws InterruptedException {
        System.clearProperty("launcher.config.server");
        com.bumptech.glide.Glide.tearDown();
        await(com.lib.request.Request.pendingDownloads::isEmpty);
        server.stop(0);
        WidgetTabFragment.pendingWidgets.clear();
    }

    /** Turns the main looper until done holds (answers come on the network's threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A finger drags the strip sideways, slowly and within it, until view's middle is in the strip's middle half. */
    private static void swipeTo(View strip, View view) {
        int[] at = new int[2];
        for (int n = 0; n < 20; n++) {
            view.getLocationInWindow(at);
            float mid = strip.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
            float off = Math.max(-1.6f * mid, Math.min(1.6f * mid, at[0] + view.getWidth() / 2f - mid));
            if (Math.abs(off) < mid / 2) {
                return;
            }
            strip.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, mid + off / 2, y, 0));
            // The finger rests at the end before it lifts, so the strip doesn't fling on.
            for (int i = 1; i <= 15; i++) {
                strip.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, i * 100, MotionEvent.ACTION_MOVE, mid + off / 2 - off * Math.min(i, 10) / 10, y, 0));
            }
            strip.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, mid - off / 2, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A new widget of the provider shows its placeholder; a touch on its middle opens the list of the widget's size. */
    public static Intent tapPlaceholder(Class<? extends AppWidgetProvider> provider, int[] id) throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        id[0] = widgets.createWidget(provider, R.layout.widget_loading);
        // The placeholder is drawn off the main thread.
        await(() -> widgets.getViewFor(id[0]).findViewById(R.id.widget_container) != null);
        // The host shows the widget in its cells (here 300 x 300 px of a window).
        View widget = widgets.getViewFor(id[0]);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(widget, new ViewGroup.LayoutParams(300, 300));
        shadowOf(Looper.getMainLooper()).idle();
        com.r.launcher.HideAppsTest.touch(widget);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The list screen of select, once the served list is in; the listed entry of the type is picked. */
    static Intent pick(Intent select, String type) throws Exception {
        SelectWidgetActivity activity = Robolectric.buildActivity(SelectWidgetActivity.class, select).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null);
        int position = 0;
        while (position < activity.widgetList.size() && !type.equals(activity.widgetList.get(position).getType())) {
            position++;
        }
        assertTrue(type + " is not listed", position < activity.widgetList.size());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void placeholderTapListsAndPicks() throws Exception {
        int[] id = new int[1];
        Intent select = tapPlaceholder(SmallWidget.class, id);
        assertEquals(SelectWidgetActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("2x2", select.getStringExtra("widget_size"));

        // The catalogue's 2x2 styles: those of batteryAndClockNames and Frame27.
        Intent edit = pick(select, "CoinToss1");
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("CoinToss1", edit.getStringExtra("CATEGORY"));
        assertEquals(id[0], edit.getIntExtra("widget_id", -1));
    }

    /** The 4x2 style list shows its title above the list; a finger on its back arrow leaves it. */
    @Test
    public void styleListLeavesByItsArrow() throws Exception {
        SelectWidgetActivity activity = Robolectric.buildActivity(SelectWidgetActivity.class,
                tapPlaceholder(com.collection.widgetbox.widgets.LargeWidget.class, new int[1])).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View title = activity.findViewById(R.id.tv_title), list = activity.findViewById(R.id.recycler_view);
        int[] t = new int[2], l = new int[2];
        title.getLocationInWindow(t);
        list.getLocationInWindow(l);
        assertEquals("Large", ((TextView) title).getText().toString());
        assertTrue(title.getHeight() > 0 && t[1] >= 0 && t[1] + title.getHeight() <= l[1]);
        com.r.launcher.HideAppsTest.touch(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    /** The widget box's provider of each size the catalogue serves. */
    static final java.util.Map<String, Class<? extends AppWidgetProvider>> PROVIDERS = java.util.Map.of("2x2", SmallWidget.class,
            "3x3", com.collection.widgetbox.widgets.MediumWidget.class, "4x1", com.collection.widgetbox.widgets.LiteHorizontalWidget.class,
            "4x2", com.collection.widgetbox.widgets.LargeWidget.class, "4x3", com.collection.widgetbox.widgets.ExtremelyLargeWidget.class,
            "4x4", com.collection.widgetbox.widgets.ExtraLargeWidget.class, "4x6", com.collection.widgetbox.widgets.MaximumWidget.class);

    /** Every style of the served catalogue is listed by a new widget's placeholder of its size, and its pick opens its editor for that widget. */
    @Test
    public void everyServedStyleIsPickedFromItsSizesPlaceholder() throws Exception {
        java.util.Map<String, Intent> selects = new java.util.HashMap<>();
        java.util.Map<String, Integer> ids = new java.util.HashMap<>();
        for (String[] style : ThemeStubServer.WIDGETS) {
            if (!selects.containsKey(style[3])) {
                int[] id = new int[1];
                selects.put(style[3], tapPlaceholder(PROVIDERS.get(style[3]), id));
                ids.put(style[3], id[0]);
            }
            Intent edit = pick(selects.get(style[3]), style[0]);
            assertEquals(style[0], edit.getStringExtra("CATEGORY"));
            assertEquals((int) ids.get(style[3]), edit.getIntExtra("widget_id", -1));
        }
    }

    /** No name table of the catalogue holds a 1x2 style: the lite vertical placeholder opens its titled list, which lists none. */
    @Test
    public void litePlaceholderListsVerticalStyles() throws Exception {
        Intent select = tapPlaceholder(LiteVerticalWidget.class, new int[1]);
        assertEquals("1x2", select.getStringExtra("widget_size"));
        SelectWidgetActivity activity = Robolectric.buildActivity(SelectWidgetActivity.class, select).setup().get();
        await(() -> activity.recyclerView.getAdapter() != null);
        assertEquals("Lite Vertical", activity.titleView.getText().toString());
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void mainScreenOpensGuideAndListsByTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        WidgetTabFragment home = (WidgetTabFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await(() -> home.viewPager.getAdapter() != null);
        assertEquals(View.GONE, home.loadingView.getVisibility());

        // The Game, Weather and Music tabs list the catalogue's 4 games, 10 weather and 8 music styles.
        assertTabLists(home, "Game", 4);
        assertTabLists(home, "Weather", 10);
        assertTabLists(home, "Music", 8);

        // The bottom bar's tabs say their word; a touch on Mine's middle shows the Mine page, whose User guide row opens the guide.
        assertEquals("Home", ((TextView) activity.homeTab.getChildAt(2)).getText().toString());
        assertEquals("Mine", ((TextView) activity.mineTab.getChildAt(2)).getText().toString());
        com.r.launcher.HideAppsTest.touch(activity.mineTab);
        MineFragment mine = (MineFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        com.r.launcher.HideAppsTest.touch(mine.guideItem);
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A touch on Home brings the tabs back, which list again.
        com.r.launcher.HideAppsTest.touch(activity.homeTab);
        assertSame(home, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        await(() -> home.viewPager.getAdapter() != null);
        assertTabLists(home, "Game", 4);
    }

    /** On the third start the rating sheet shows, and a turn of the screen brings it back with its layout. */
    @Test
    public void ratingSheetComesBackAfterRotation() {
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("showRateCount", 2).commit();
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("ColorPickerBottomSheetFragment").getView() != null);
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("ColorPickerBottomSheetFragment").getView() != null);
    }

    /** The strip is swiped to the tab, whose word shows whole; a touch on the word picks the tab, whose page lists count styles. */
    private static void assertTabLists(WidgetTabFragment home, String tab, int count) {
        TextView word = home.tabLayout.getTabAt(Arrays.asList(WidgetEditConfig.categoryNames).indexOf(tab))
                .getCustomView().findViewById(R.id.tv_tab);
        swipeTo(home.tabLayout, word);
        assertTrue(tab, word.getWidth() >= word.getPaint().measureText(tab));
        com.r.launcher.HideAppsTest.touch(word);
        WidgetViewPagerFragment shown = null;
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (tab.equals(((WidgetViewPagerFragment) page).category)) {
                shown = (WidgetViewPagerFragment) page;
            }
        }
        assertEquals(count, shown.recyclerView.getAdapter().getItemCount());
    }
}
