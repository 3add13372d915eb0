/*
 * Checks the widget box's size providers and what they draw on update. Widgets are created on the
 * loading layout, and each test first waits until the provider's own first drawing is shown. A
 * WidgetInfo is then stored for the id through EditActivity.saveWidgetInfo, an update is triggered
 * by calling onUpdate directly or by an update broadcast, and the test waits again for the new
 * drawing. Some drawing finishes after the triggering call returns, so every wait goes through
 * await, which both sleeps and runs the main looper.
 */
package com.collection.widgetbox.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.collection.widgetbox.WidgetBoxScreensTest;
import com.collection.widgetbox.edit.EditActivity;
import com.r.launcher.cool.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import model.WidgetInfo;

/**
 * The widget box's providers on update: each size shows its placeholder, whose tap asks for a widget
 * of that size, and a widget saved with a style redraws in that style's own layout.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetProvidersUpdateTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's widget manager, used to create ids and to read the view last drawn for
     * each.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    /**
     * Polls done up to 750 times, 20 ms apart, so about 15 seconds in all; each pass idles the
     * main looper so work posted there runs. On timeout it returns quietly, leaving the next
     * assertion to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void eachSizeShowsItsPlaceholder() throws Exception {
        // Each row pairs a provider class with the size string its placeholder tap must send as
        // "widget_size".
        Object[][] sizes = {{SmallWidget.class, "2x2"}, {LargeWidget.class, "4x2"}, {ExtraLargeWidget.class, "4x4"},
                {ExtremelyLargeWidget.class, "4x3"}, {MaximumWidget.class, "4x6"}, {LiteHorizontalWidget.class, "4x1"},
                {LiteVerticalWidget.class, "1x2"}, {MediumWidget.class, "3x3"}};
        for (Object[] size : sizes) {
            // One-element array used as an out-parameter: tapPlaceholder stores the created widget
            // id in it.
            int[] id = new int[1];
            // The cast from Object is unchecked; the first column only ever holds provider
            // classes.
            Intent select = WidgetBoxScreensTest.tapPlaceholder((Class<? extends AppWidgetProvider>) size[0], id);
            assertEquals(size[1], select.getStringExtra("widget_size"));
            // The request must carry the id of the very widget whose placeholder was tapped.
            assertEquals(id[0], select.getIntExtra("widget_id", -1));
        }
    }

    /** A saved time widget's tap opens the edit screen for that widget. */
    @Test
    public void savedTimeWidgetTapOpensItsEditor() throws Exception {
        int id = widgets.createWidget(LiteHorizontalWidget.class, R.layout.widget_loading);
        // Waits for the placeholder, so the later wait sees the new drawing and not this first
        // one.
        await(() -> widgets.getViewFor(id).findViewById(R.id.widget_container) != null);
        // The style is stored before the update, so the provider finds it when it draws.
        EditActivity.saveWidgetInfo(context, id, new WidgetInfo("Time", "Time1"));
        new LiteHorizontalWidget().onUpdate(context, AppWidgetManager.getInstance(context), new int[] {id});
        await(() -> widgets.getViewFor(id).findViewById(R.id.widget) != null);
        widgets.getViewFor(id).findViewById(R.id.widget).performClick();
        // The click starts an activity through the application; the next started activity is the
        // one it launched.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is told which widget id to update.
        assertEquals(id, edit.getIntExtra("need_update_widget_id", -1));
    }

    /** On every size, the system's update of a widget saved with a style draws that style, not the placeholder. */
    @Test
    public void savedStyleDrawnOnUpdateOfEverySize() throws Exception {
        for (Class<? extends AppWidgetProvider> size : new Class[] {SmallWidget.class, LargeWidget.class, ExtraLargeWidget.class,
                ExtremelyLargeWidget.class, MaximumWidget.class, LiteHorizontalWidget.class, LiteVerticalWidget.class}) {
            // Each size starts on the loading layout and its placeholder is awaited first;
            // newInstance below needs a public no-argument constructor on every listed provider.
            int id = widgets.createWidget(size, R.layout.widget_loading);
            await(() -> widgets.getViewFor(id).findViewById(R.id.widget_container) != null);
            EditActivity.saveWidgetInfo(context, id, new WidgetInfo("Coin toss", "CoinToss1"));
            // The provider's update, as the widget host sends it (Robolectric would hand a broadcast to every provider).
            size.newInstance().onUpdate(context, AppWidgetManager.getInstance(context), new int[] {id});
            await(() -> widgets.getViewFor(id).findViewById(R.id.coin_text) != null);
            // The provider's simple name is the failure message, naming the size that drew
            // wrongly; "Yes" is the coin's text before any toss.
            assertEquals(size.getSimpleName(), "Yes", ((android.widget.TextView) widgets.getViewFor(id).findViewById(R.id.coin_text)).getText().toString());
        }
    }

    /** One calendar update of two Calendar5 widgets, the first with red words and the second with white: the second's month is white. */
    @Test
    public void calendarUpdateGivesEachWidgetItsOwnFontColor() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Two SmallWidget ids, named after the font colour each is given below.
        int red = widgets.createWidget(SmallWidget.class, R.layout.widget_loading), white = widgets.createWidget(SmallWidget.class, R.layout.widget_loading);
        await(() -> widgets.getViewFor(red).findViewById(R.id.widget_container) != null && widgets.getViewFor(white).findViewById(R.id.widget_container) != null);
        // commit writes synchronously, so both values are stored before the update reads them;
        // font_color 2 must give 0xfffe6b6b and 0 must give white.
        context.getSharedPreferences("widget_data_" + red, Context.MODE_PRIVATE).edit().putInt("font_color", 2).commit();
        context.getSharedPreferences("widget_data_" + white, Context.MODE_PRIVATE).edit().putInt("font_color", 0).commit();
        // The CalendarWidget is built for the red id, but its onUpdate gets both ids, so each id
        // has to be drawn from its own preferences.
        new CalendarWidget(red, manager, context, "Calendar5").onUpdate(context, manager, new int[] {red, white});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xfffe6b6b, ((android.widget.TextView) widgets.getViewFor(red).findViewById(R.id.year_and_month_tv)).getCurrentTextColor());
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) widgets.getViewFor(white).findViewById(R.id.year_and_month_tv)).getCurrentTextColor());
    }

    @Test
    public void savedStylesRedrawInTheirLayouts() throws Exception {
        // Registers MediumWidget as an installed provider; the update broadcast below is addressed
        // to the same component.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, MediumWidget.class);
        widgets.addInstalledProvidersForProfile(null, info);
        // Style strings as saved; each is stored as both the name and the category of its
        // WidgetInfo.
        for (String style : new String[] {"Quote1", "Calendar1", "Battery_1", "Clock1", "GIF1", "Music2", "Todo2",
                "Shortcut2", "SuperFolder5", "Usage1", "Weather1", "X-Panel1", "HuaRongRoad1", "CoinToss1", "RollDice1", "DigitalWheel1",
                "CountDown1", "Frame1", "WidgetSet1", "Time1"}) {
            int id = widgets.createWidget(MediumWidget.class, R.layout.widget_loading);
            await(() -> widgets.getViewFor(id).findViewById(R.id.widget_container) != null);
            // The placeholder's view is kept so the redraw can be told by identity: getViewFor
            // returns a different view once something new is drawn.
            View placeholder = widgets.getViewFor(id);
            WidgetInfo widget = new WidgetInfo();
            widget.name = style;
            widget.category = style;
            EditActivity.saveWidgetInfo(context, id, widget);
            // The update comes as the system's broadcast, with the one id in EXTRA_APPWIDGET_IDS,
            // so it reaches the provider through its receiver and not a direct call.
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
            await(() -> widgets.getViewFor(id) != placeholder);
            // The style is the failure message, naming any style left on its placeholder.
            assertNotSame(style, placeholder, widgets.getViewFor(id));
        }
    }
}
