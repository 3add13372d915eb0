package com.r.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The toolbox shows the battery level, opens the system's storage screen, and hands hidden apps to the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemToolsTest {

    @Test
    public void toolsShowBatteryAndOpenTheirScreens() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 64));
        SystemToolsActivity tools = Robolectric.buildActivity(SystemToolsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tools.tvBatteryText.getText().toString().contains("64% remaining"));

        tools.findViewById(R.id.tool_box_storage_space).performClick();
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowOf(tools).getNextStartedActivity().getAction());

        // This build opens hidden apps for everyone (Utilities.enableHardwareIcon): the launcher is asked, the toolbox closes.
        tools.findViewById(R.id.tool_box_hide_apps).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.r.launcher.ACTION_TOOLBOX_HIDE_APPS".equals(i.getAction())));
        assertTrue(tools.isFinishing());
    }
}
