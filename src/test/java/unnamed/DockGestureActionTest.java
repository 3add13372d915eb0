package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.r.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A dock fling's stored action: an app ("package;class;label;") starts; a broken shortcut URI starts nothing. */
@RunWith(RobolectricTestRunner.class)

public class DockGestureActionTest {
    @Test
    public void appActionStartsTheStoredComponent() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        GestureActions.startActivityLight(9, launcher, GestureActions.parseActionType("6"),
                "com.example;com.example.Main;Example;", "null_string", null);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.Main", started.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
    }

    @Test
    public void brokenShortcutUriStartsNothing() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        GestureActions.startActivityLight(9, launcher, 7, "null_string", "#Intent;garbage", null);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
