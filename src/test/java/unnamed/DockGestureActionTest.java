package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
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
 * A dock icon's swipe-up gesture: the app picked in the chooser is stored and the gesture then
 * starts it; a broken shortcut URI starts nothing.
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

        Hotseat.launchDockApp(3, null, launcher, item.id, null);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(picked.componentName, started.getComponent());
    }

    /** A stored built-in action is labelled by its id in the dialog, and the gesture runs it. */
    @Test
    public void storedBuiltInActionIsLabelledAndRun() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_dock_app_up_and_down",
                "42::3::15::null_string::null_string::42::4::3::null_string::null_string").commit();
        GestureSettingsDialog dialog = new GestureSettingsDialog();
        dialog.launcher = launcher;
        dialog.item = new ShortcutInfo2();
        dialog.item.id = 42;
        dialog.showDialog();
        assertEquals(launcher.getString(R.string.shortcut_open_hide_apps), dialog.upButton.getText().toString());
        assertEquals(launcher.getString(R.string.shortcut_settings), dialog.downButton.getText().toString());

        Hotseat.launchDockApp(3, null, launcher, 42, null);
        assertEquals(com.r.launcher.HideAppsShowActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void brokenShortcutUriStartsNothing() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        GestureActions.startActivityLight(9, launcher, 7, "null_string", "#Intent;garbage", null);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
