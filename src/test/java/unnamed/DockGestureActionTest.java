package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.r.launcher.Hotseat;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.cool.R;
import com.r.launcher.gesture.AppChooserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Swipes on the dock: a dock icon's gesture runs the app picked in the chooser or a built-in
 * action; without one a swipe up opens the apps drawer; a broken shortcut URI starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DockGestureActionTest {
    @Test
    public void chosenAppIsStartedBySwipeUp() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        ItemInfo2 item = (ItemInfo2) launcher.hotseat.getChildAt(0, 0).getTag();
        // As the folder options' gesture entry (DispatchListener) opens it.
        GestureSettingsDialog dialog = new GestureSettingsDialog();
        dialog.launcher = launcher;
        dialog.item = item;
        launcher.gestureSettingsDialog = dialog;
        dialog.showDialog();

        dialog.upButton.performClick();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        AppChooserActivity activity = Robolectric.buildActivity(AppChooserActivity.class, chooser).setup().get();
        ListView apps = activity.findViewById(R.id.apps_list);
        AppInfo picked = (AppInfo) apps.getAdapter().getItem(2);
        apps.performItemClick(null, 2, apps.getAdapter().getItemId(2));
        assertEquals(6, dialog.upAction);
        dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        flingOnDock(launcher, 0, -1);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(picked.componentName, started.getComponent());
    }

    /** A stored built-in action is labelled by its id in the dialog, and the gesture runs it. */
    @Test
    public void storedBuiltInActionIsLabelledAndRun() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        long id = ((ItemInfo2) launcher.hotseat.getChildAt(1, 0).getTag()).id;
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_dock_app_up_and_down",
                id + "::3::15::null_string::null_string::" + id + "::4::3::null_string::null_string").commit();
        GestureSettingsDialog dialog = new GestureSettingsDialog();
        dialog.launcher = launcher;
        dialog.item = new ShortcutInfo2();
        dialog.item.id = id;
        dialog.showDialog();
        assertEquals(launcher.getString(R.string.shortcut_open_hide_apps), dialog.upButton.getText().toString());
        assertEquals(launcher.getString(R.string.shortcut_settings), dialog.downButton.getText().toString());

        flingOnDock(launcher, 1, -1);
        assertEquals(com.r.launcher.HideAppsShowActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** A swipe up on a dock icon with no gesture of its own opens the apps drawer over the home screen. */
    @Test
    public void swipeUpOnTheDockOpensTheDrawer() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        flingOnDock(launcher, 0, -1);
        assertTrue(launcher.isAppsViewVisible);
        assertFalse(launcher.dock.isShown());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    /** Closed with Back, the drawer opens again the same way and covers the home screen again. */
    @Test
    public void drawerOpensASecondTime() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        flingOnDock(launcher, 0, -1);
        launcher.onBackPressed();
        assertTrue(launcher.dock.isShown());
        flingOnDock(launcher, 0, -1);
        assertFalse(launcher.dock.isShown());
    }

    /** A quick vertical swipe (dy -1 up, 1 down) over cell x of the dock, as a finger makes it. */
    public static void flingOnDock(Launcher launcher, int x, int dy) {
        Hotseat dock = launcher.dock;
        float cx = launcher.hotseat.getLeft() + launcher.hotseat.cellWidth * (x + 0.5f) - dock.getScrollX();
        float cy = dock.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        dock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        for (int i = 1; i <= 4; i++) {
            dock.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, cx, cy + dy * 30 * i, 0));
        }
        dock.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, cx, cy + dy * 150, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void brokenShortcutUriStartsNothing() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        GestureActions.startActivityLight(9, launcher, 7, "null_string", "#Intent;garbage", null);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
