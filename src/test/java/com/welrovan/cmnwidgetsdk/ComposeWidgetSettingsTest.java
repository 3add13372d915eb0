package com.welrovan.cmnwidgetsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import com.r.launcher.EditModeTabHost;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.PagedViewWidget;
import com.r.launcher.widget.ComposeWidgetWrapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The compose widget picked in the edit-mode widget list loads its style's settings (layer_cfg.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ComposeWidgetSettingsTest {
    private static void find(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    /** Home with the style downloaded; the compose widget picked in the edit-mode widget list, as placed (its style still loading). */
    private static ComposeWidgetWrapView place() throws Exception {
        return place("[]");
    }

    /** As {@link #place()}, with the style's layers as its layer_cfg.json lists them. */
    private static ComposeWidgetWrapView place(String layers) throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // The style's settings as downloaded into the widget resources (PrefUtils.getResFile).
        for (String type : new String[]{"new_color_widget_28", "new_color_widget_37"}) { // its default style, by build
            File style = new File(launcher.getExternalFilesDir(null), "res/" + type);
            style.mkdirs();
            Files.writeString(new File(style, "layer_cfg.json").toPath(), "{\"name\":\"blue_style\",\"span_x\":4,\"span_y\":2,\"layer\":" + layers + "}");
        }

        EditModeTabHost host = com.r.launcher.EditModeWidgetsTest.openWidgetsPanel(launcher);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        host.pagedView.syncPageItems(host.pagedView.getPageCount() - 1, true); // swiped to its last page, where the compose widget stands
        List<View> shown = new ArrayList<>();
        find(host.pagedView, PagedViewWidget.class, shown);
        shown.stream().filter(w -> ((unnamed.ItemTag) w.getTag()).widgetItem.appWidgetId == 8108).findFirst().get().performClick();

        List<View> placed = new ArrayList<>();
        find(launcher.workspace, ComposeWidgetWrapView.class, placed);
        return (ComposeWidgetWrapView) placed.get(0);
    }

    private static void assertShowsStyle(ComposeWidgetView widget) throws Exception {
        for (int i = 0; i < 1000 && widget.getMClockFreeStyleBean() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("blue_style", widget.getMClockFreeStyleBean().getName());
        assertEquals(4, widget.getSpanLiveData().getValue().getSpanX());
    }

    @Test
    public void pickedComposeWidgetShowsItsStyle() throws Exception {
        assertShowsStyle(place().composeView);
    }

    /** Taken off its page and put back while its style loads (as a move does), the widget still shows its style. */
    @Test
    public void widgetPutBackWhileLoadingShowsItsStyle() throws Exception {
        ComposeWidgetWrapView wrap = place();
        ViewGroup page = (ViewGroup) wrap.getParent();
        page.removeView(wrap);
        page.addView(wrap);
        assertShowsStyle(wrap.composeView);
    }

    /** The style's one view of the given kind, once its layers are drawn. */
    private static View shownView(ComposeWidgetView widget, Class<?> type) throws Exception {
        assertShowsStyle(widget);
        List<View> found = new ArrayList<>();
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            find(widget, type, found);
        }
        return found.get(0);
    }

    /** A clock text set to the month, ordinal day and weekday pattern shows today as, say, "Dec 22nd,  Mon". */
    @Test
    public void dateClockTextShowsToday() throws Exception {
        TextClock clock = (TextClock) shownView(place("[{\"type\":\"custom_widget\",\"views\":[{\"view_type\":\"TextClock\",\"text\":\"MMMM dd'th', 'week'\"}]}]").composeView, TextClock.class);
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_MONTH);
        String suffix = day == 1 || day == 21 || day == 31 ? "st" : day == 2 || day == 22 ? "nd" : day == 3 || day == 23 ? "rd" : "th";
        assertEquals(DateFormat.format("MMM", now) + " " + day + suffix + ",  " + DateFormat.format("EEE", now), clock.getText().toString());
    }

    /** A text centred horizontally only (gravity center_horizontal) stays at the top. */
    @Test
    public void horizontallyCentredTextStaysOnTop() throws Exception {
        TextView text = (TextView) shownView(place("[{\"type\":\"custom_widget\",\"views\":[{\"view_type\":\"TextView\",\"text\":\"Hello\",\"gravity\":\"center_horizontal\"}]}]").composeView, TextView.class);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, text.getGravity());
    }
}
