package com.welrovan.cmnwidgetsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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
        Launcher launcher = LauncherStartTest.startHome();
        // The style's settings as downloaded into the widget resources (PrefUtils.getResFile).
        for (String type : new String[]{"new_color_widget_28", "new_color_widget_37"}) { // its default style, by build
            File style = new File(launcher.getExternalFilesDir(null), "res/" + type);
            style.mkdirs();
            Files.writeString(new File(style, "layer_cfg.json").toPath(), "{\"name\":\"blue_style\",\"span_x\":4,\"span_y\":2,\"layer\":[]}");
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
}
