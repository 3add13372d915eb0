package com.r.kkwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.r.kkwidget.clock.ClockView;
import com.r.launcher.CellLayout;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;
import com.r.launcher.widget.ComposeWidgetWrapView;

import java.util.Calendar;

import unnamed.AppWidgetItem;
import unnamed.ClockWidgetHolder;
import unnamed.DataBindingHelper;
import unnamed.QuoteEditBinding;
import unnamed.ItemTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The launcher's own clock widgets, placed on the home screen, draw the time and follow its broadcasts. */
@RunWith(RobolectricTestRunner.class)

public class ClockWidgetTest {

    /** The home screen once its pages are loaded. */
    public static Launcher home() throws InterruptedException {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        for (int i = 0; i < 1000 && launcher.workspace.getPageCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return launcher;
    }

    /** Places launcher widget type on the current page as the edit-mode pages do (the database gives it its id), lays it out and draws it. */
    public static View place(Launcher launcher, int type, long id) {
        AppWidgetItem item = new AppWidgetItem(type, 5);
        item.id = id;
        item.spanX = 2;
        item.spanY = 2;
        ItemTag tag = new ItemTag();
        tag.widgetItem = item;
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        assertTrue("placed " + type, launcher.placeItemOnWorkspace(tag, -100L, launcher.workspace.getIdForScreen(page), null, null, null));
        View widget = item.kkHostView;
        assertEquals(page, widget.getParent());
        shadowOf(Looper.getMainLooper()).idle();
        widget.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 400, 400);
        widget.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        return widget;
    }

    private static int drawableRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void analogClockDrawsItsThemeAndFollowsTimeAndThemeBroadcasts() throws Exception {
        Launcher launcher = home();
        ClockView clock = (ClockView) place(launcher, 8090, 7);

        assertEquals(R.drawable.clock_theme_default_first_dial, drawableRes(clock.dialView));
        Calendar now = Calendar.getInstance();
        float hour = now.get(Calendar.HOUR) * 30f + now.get(Calendar.MINUTE) * 0.5f;
        assertEquals(hour, clock.hourHand.getRotation(), 1f);

        // The minute tick turns the hands back to the time.
        clock.hourHand.setRotation(-1f);
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(hour, clock.hourHand.getRotation(), 1f);

        // A theme chosen for this widget is drawn once the clock settings say so.
        launcher.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                .putString("pref_widget_clock_theme_key" + ((AppWidgetItem) clock.getTag()).id, "kk_clock_theme_key_default_third").commit();
        launcher.sendBroadcast(new Intent("action_clock_view_update").setPackage(launcher.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.clock_theme_default_third_dial, drawableRes(clock.dialView));
        assertEquals(R.drawable.clock_theme_default_third_second, drawableRes(clock.secondHand));
    }

    /** Native graphics: the quote widget (8106) fits its text by measuring it, which legacy Paint does not scale. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyBuiltInWidgetIsPlacedAndDraws() throws Exception {
        Launcher launcher = home();
        int[] types = {8081, 8083, 8087, 8089, 8091, 8092, 8094, 8095, 8096, 8099, 8100, 8101, 8102, 8103, 8104,
                8106, 8107, 8108};
        android.content.SharedPreferences memory = launcher.getSharedPreferences("cleanup_widget_pref", Context.MODE_PRIVATE);
        memory.edit().clear().commit();
        for (int i = 0; i < types.length; i++) {
            launcher.workspace.getCurrentDropLayout().removeView(place(launcher, types[i], 20 + i));
        }
        // The boost widget (8092) records the memory in use as it is shown.
        assertTrue(memory.contains("progress"));
        // The calendar (8105) lays out the month, weekday row first, from its bundled layer_cfg.json.
        FrameLayout cells = ((ComposeWidgetWrapView) place(launcher, 8105, 50)).composeView.getWidgetContainer();
        for (int i = 0; i < 1000 && cells.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        GridLayout month = (GridLayout) cells.getChildAt(0);
        assertEquals(7 + Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), month.getChildCount());
    }

    /** The boost widget (8092) on the home screen shows its rocket and starts cleaning under a finger on it. */
    @Test
    public void boostWidgetCleansUnderAFinger() throws Exception {
        Launcher launcher = home();
        unnamed.MemoryCleanWidget boost = (unnamed.MemoryCleanWidget) place(launcher, 8092, 30);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(boost.rocketIcon.getWidth() > 0 && boost.rocketIcon.getDrawable() != null);
        com.r.launcher.HideAppsTest.touch(boost.targetView);
        // The rocket's wave starts turning (the ripples it also starts end with the cleaning).
        assertTrue(boost.rocketView.waveAnimator != null);
    }

    @Test
    public void digitalClockShowsTheTimeInDigits() throws Exception {
        Launcher launcher = home();
        TextClockView clock = (TextClockView) place(launcher, 8093, 8);

        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        assertEquals(TextClockView.digitImages[minute % 10], drawableRes(clock.minuteDigit));
        assertNotNull(clock.dateView.getText());
        assertEquals(false, clock.dateView.getText().toString().isEmpty());
    }

    @Test
    public void dataBindingLayoutsBind() {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(app);
        ClockWidgetHolder calendar = DataBindingHelper.inflate(inflater, R.layout.smile_calendar_weather_view, null, false);
        assertNotNull(calendar.dateView);
        QuoteEditBinding quoteEdit = DataBindingHelper.inflate(inflater, R.layout.dialog_quote_edit, null, false);
        assertNotNull(quoteEdit.getRoot());
        for (int layout : new int[] {R.layout.theme_preview_layout, R.layout.theme_preview_item,
                R.layout.theme_tab_item, R.layout.play_wallpaper_online_view}) {
            ViewDataBinding binding = DataBindingHelper.inflate(inflater, layout, null, false);
            assertNotNull(binding.getRoot());
        }
    }
}
