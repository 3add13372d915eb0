/*
 * Places a flip widget on a fresh home screen and opens its settings sheet. It then binds an item
 * into the sheet's widget picker and reads the widget's saved configuration back through
 * FlipWidgetView.loadConfig into two lists: custom widget ids and app widget ids. The newest
 * custom id must be the picked one.
 */
package com.r.launcher.widget.flip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.r.launcher.Launcher;
import com.r.launcher.widget.FlipWidgetView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppWidgetItem;
import unnamed.ItemTag;

/** The flip widget's settings sheet: a widget picked there is kept in the flip widget's saved list. */
@RunWith(RobolectricTestRunner.class)
public class FlipWidgetConfigTest {

    @Test
    public void pickedWidgetIsKeptForTheFlipWidget() throws Exception {
        Launcher launcher = com.r.kkwidget.ClockWidgetTest.home();
        FlipWidgetView flip = (FlipWidgetView) com.r.kkwidget.ClockWidgetTest.place(launcher, 8099, 30);

        flip.showConfigSheet();
        // Idling the main looper lets the sheet's fragment transaction run, so the tag lookup
        // finds it.
        shadowOf(Looper.getMainLooper()).idle();
        FlipWidgetConfigBottomSheet sheet = (FlipWidgetConfigBottomSheet)
                launcher.getSupportFragmentManager().findFragmentByTag("FlipWidgetFrame");
        ItemTag clock = new ItemTag();
        clock.widgetItem = new AppWidgetItem(8090, 5);
        clock.widgetItem.description = "kk_clock_theme_key_default_third";
        // Binding the item through the sheet's picker is the step expected to save it to the flip
        // widget's config.
        FlipWidgetConfigBottomSheet.getBinding(sheet).widgetsContainer.flipWidgetSelect.bindWidget(clock);

        ArrayList<Integer> customIds = new ArrayList<>();
        ArrayList<Integer> appIds = new ArrayList<>();
        FlipWidgetView.loadConfig(flip.widgetId, launcher, customIds, appIds);
        // The picked item's id, 8090, must be the last entry of the custom list, so the pick is
        // appended.
        assertEquals(8090, (int) customIds.get(customIds.size() - 1));
        // The saved app widget ids must equal the sheet's own list.
        assertEquals(FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet), appIds);
    }
}
