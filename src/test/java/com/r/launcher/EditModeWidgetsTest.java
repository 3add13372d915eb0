package com.r.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void tappedClockWidgetLandsOnTheCurrentPage() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        launcher.workspace.setCurrentPage(1); // page 0 is full of the installed apps
        EditModeTabHost host = (EditModeTabHost) launcher.getLayoutInflater().inflate(R.layout.overview_edit_panel, launcher.dragLayer, false);
        // Robolectric's TabHost shadow answers getTabWidget() from the activity's window, which the panel joins only below.
        host.tabWidget = host.findViewById(android.R.id.tabs);
        launcher.dragLayer.addView(host);
        host.pagedView.setupWidgetItems(launcher);
        host.pagedView.setApps(new ArrayList<>());
        host.setContentType(unnamed.ViewKind.WIDGET);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        List<PagedViewWidget> shown = new ArrayList<>();
        widgets(host.pagedView, shown);
        assertFalse(shown.isEmpty());

        PagedViewWidget first = shown.get(0);
        unnamed.AppWidgetItem item = ((unnamed.ItemTag) first.getTag()).widgetItem;
        first.performClick();

        CellLayout page = launcher.workspace.getCurrentDropLayout();
        assertTrue(item.screenId == page.screenId);
        assertSame(item, page.getChildAt(item.cellX, item.cellY).getTag());
    }
}
