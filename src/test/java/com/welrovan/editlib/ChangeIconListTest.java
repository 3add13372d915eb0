/*
 * Checks that IconSingleListItemView fills one row from icon keys (resource ids written as decimal
 * strings), resolved in the package handed to loadIcons. Slots with an icon are enabled, show a
 * bitmap and get the click listener; the remaining slots are disabled and hold no bitmap. The row
 * also remembers which row position it loaded. AsyncTask work runs inline and the main looper is
 * idled, so loading has finished before anything is asserted.
 */
package com.welrovan.editlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.r.launcher.cool.R;
import com.welrovan.editlib.view.IconSingleListItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

/** A row of an icon pack's icons, loaded from the pack's resources by id, for picking one app's icon. */
@RunWith(RobolectricTestRunner.class)

public class ChangeIconListTest {

    /**
     * Relies on the row's layout: its first child is a LinearLayout of FrameLayouts, each wrapping
     * the slot's ImageView as its first child. The index i counts columns from 0.
     */
    private static ImageView slot(IconSingleListItemView row, int i) {
        LinearLayout container = (LinearLayout) row.getChildAt(0);
        return (ImageView) ((FrameLayout) container.getChildAt(i)).getChildAt(0);
    }

    @Test
    public void rowShowsThePackIconsAndDisablesTheEmptySlots() {
        // Runs the row's background loading on the calling thread; without it the bitmaps might
        // not be set yet when the assertions run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        IconSingleListItemView row = new IconSingleListItemView(app, null);
        // Two keys against five columns, so slots 2 to 4 stay empty.
        ArrayList<String> keys = new ArrayList<>(Arrays.asList(
                String.valueOf(R.drawable.icon_placeholder), String.valueOf(R.drawable.theme_apply_icon)));
        View.OnClickListener pick = v -> { };

        // The first argument, 3, is the row position that needsReload is checked against below.
        row.loadIcons(3, keys, app.getPackageName(), pick);
        // Delivers the results posted back to the main thread, which put the bitmaps into the
        // slots.
        shadowOf(Looper.getMainLooper()).idle();

        // Five columns although only two keys were given, so the column count does not follow the
        // number of keys.
        assertEquals(5, row.getColumnNum());
        assertTrue(slot(row, 0).isEnabled());
        assertNotNull(((BitmapDrawable) slot(row, 0).getDrawable()).getBitmap());
        assertTrue(slot(row, 1).hasOnClickListeners());
        assertFalse(slot(row, 4).isEnabled());
        assertNull(((BitmapDrawable) slot(row, 4).getDrawable()).getBitmap());
        // The same position is not loaded twice; another one is.
        assertFalse(row.needsReload(3));
        // Position 4 differs from the loaded 3, so the row asks to be loaded again.
        assertTrue(row.needsReload(4));
    }
}
