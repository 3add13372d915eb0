package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.DrawerSortingActivity;
import com.r.draggablegridviewpager.DraggableGridViewPagerTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LauncherPrefs;

/** The drawer order picked is stored where the drawer reads it; the custom order is stored once its editor is done. */
@RunWith(RobolectricTestRunner.class)
public class DrawerSortingTest {
    @Test
    public void pickedOrderIsStoredAndCustomOrderAfterItsEditor() {
        DrawerSortingActivity activity = Robolectric.buildActivity(DrawerSortingActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.sorting_list_view);
        list.getAdapter().getView(2, null, list).performClick();
        assertEquals(2, LauncherPrefs.getAppsSortType(activity));
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(DrawerSortingActivity.class).setup().get();
        list = activity.findViewById(R.id.sorting_list_view);
        list.getAdapter().getView(3, null, list).performClick();
        assertEquals(DraggableGridViewPagerTestActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(2, LauncherPrefs.getAppsSortType(activity));
        activity.onActivityResult(301, Activity.RESULT_OK, null);
        assertEquals(3, LauncherPrefs.getAppsSortType(activity));
    }
}
