/*
 * Robolectric tests that drive the toolbox activity two ways. The first builds it on its own after
 * a sticky battery broadcast, then checks its battery text, the storage settings intent and the
 * hide-apps broadcast. The second starts the launcher in edit mode and adds the "Tools" item to
 * the desktop. It taps that shortcut, builds the toolbox from the captured intent, follows hide
 * apps to the hidden apps screen, and presses back there. The labelled helper finds views by their
 * label for the second test.
 */
package com.r.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.r.launcher.CellLayout;
import com.r.launcher.EditModeTabHost;
import com.r.launcher.EditModeWidgetsTest;
import com.r.launcher.HideAppsShowActivity;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.PagedViewIcon;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The toolbox shows the battery level, opens the system's storage screen, and hands hidden apps to the launcher.
 * Edit mode's "Tools" shortcut on the desktop opens it; leaving the hidden apps it opened goes back to it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemToolsTest {

    /**
     * Depth-first, pre-order search that returns the first view in child order whose label
     * matches, or null, which makes the caller's performClick throw and fail the test.
     */
    private static View labelled(View v, String label) {
        // Icons in the paged list are matched by their tag's title; plain text views only count
        // when their parent is a CellLayout, so the same label elsewhere is skipped and a desktop
        // shortcut is found.
        if ((v instanceof PagedViewIcon && label.equals(String.valueOf(((unnamed.AppInfo) v.getTag()).title)))
                || (v instanceof TextView && v.getParent() instanceof CellLayout && label.equals(String.valueOf(((TextView) v).getText())))) {
            return v;
        }
        // The instanceof test sits in the loop condition, so a leaf view skips the loop and falls
        // through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = labelled(((ViewGroup) v).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void toolsShowBatteryAndOpenTheirScreens() {
        // Sent before the activity is built, so a battery receiver registered during setup gets
        // level 64 at once, which should read as "64% remaining".
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 64));
        SystemToolsActivity tools = Robolectric.buildActivity(SystemToolsActivity.class).setup().get();
        // Runs the main-thread work posted during setup, so the battery text is set before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tools.tvBatteryText.getText().toString().contains("64% remaining"));

        tools.findViewById(R.id.tool_box_storage_space).performClick();
        // getNextStartedActivity takes the oldest recorded start from the queue, so each start is
        // checked once.
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowOf(tools).getNextStartedActivity().getAction());

        // This build opens hidden apps for everyone (Utilities.enableHardwareIcon): the launcher is asked, the toolbox closes.
        tools.findViewById(R.id.tool_box_hide_apps).performClick();
        // anyMatch lets other recorded broadcasts pass; only the hide-apps action has to be among
        // them.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.r.launcher.ACTION_TOOLBOX_HIDE_APPS".equals(i.getAction())));
        assertTrue(tools.isFinishing());
    }

    @Test
    public void toolsShortcutOpensTheToolsAndHiddenAppsLeadBackToThem() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        EditModeTabHost host = EditModeWidgetsTest.openWidgetsPanel(launcher);
        launcher.findViewById(R.id.overview_panel).findViewWithTag("APP").performClick(); // the bar's apps entry
        // Ten 50 ms steps move the looper clock 500 ms, letting the panel switch to the apps list
        // run its delayed work.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        // The first tap is on the item in the panel list; the second is on the shortcut the test
        // expects on the current desktop page.
        labelled(host.pagedView, "Tools").performClick();
        labelled(launcher.workspace.getCurrentDropLayout(), "Tools").performClick();
        Intent open = shadowOf(launcher).getNextStartedActivity();
        // Checked by resolving through the package manager, so the intent passes whether it names
        // the component or only an action.
        assertEquals(SystemToolsActivity.class.getName(), launcher.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        SystemToolsActivity tools = Robolectric.buildActivity(SystemToolsActivity.class, open).setup().get();
        tools.findViewById(R.id.tool_box_hide_apps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toolbox intent was already taken from the queue above, so the next recorded start is
        // the hidden apps screen.
        Intent hidden = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HideAppsShowActivity.class.getName(), hidden.getComponent().getClassName());

        HideAppsShowActivity hideApps = Robolectric.buildActivity(HideAppsShowActivity.class, hidden).setup().get();
        // Back goes through the OnBackPressedDispatcher, so callbacks registered there handle it.
        hideApps.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(SystemToolsActivity.class.getName(), shadowOf(hideApps).getNextStartedActivity().getComponent().getClassName());
    }
}
