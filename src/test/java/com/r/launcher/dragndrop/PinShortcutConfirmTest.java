/*
 * Drives an app's pin-shortcut request from start to finish. It builds a
 * LauncherApps.PinItemRequest around a proxy of the hidden IPinItemRequest interface and checks
 * that the confirm-pin intent resolves to AddItemActivity. It then starts that activity, reads the
 * label shown in its preview and clicks its add-to-workspace button. Finally it polls the
 * launcher's workspace screens until a view with the shortcut's label appears.
 */
package com.r.launcher.dragndrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Looper;
import android.widget.TextView;

import com.r.launcher.CellLayout;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An app's request to pin a shortcut opens the launcher's confirmation, which previews it and places it on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class PinShortcutConfirmTest {

    @Test
    public void pinRequestIsPreviewedAndPlacedOnTheHomeScreen() throws Exception {
        // The launcher is started before the request so that its workspace exists to be searched
        // at the end.
        Launcher launcher = LauncherStartTest.startHome();
        Context context = RuntimeEnvironment.getApplication();
        // Its short label "Shopping list" is the text matched later, both in the preview and on
        // the home screen.
        ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "list").setShortLabel("Shopping list")
                .setIntent(new Intent(Intent.ACTION_VIEW)).build();
        // The system's request (type 1, a shortcut), answered here in place of the system service.
        Class<?> inner = Class.forName("android.content.pm.IPinItemRequest");
        // The proxy answers getShortcutInfo with the shortcut, any boolean-returning method with
        // true, and every other call with null.
        Object service = Proxy.newProxyInstance(inner.getClassLoader(), new Class<?>[] {inner},
                (proxy, method, args) -> method.getName().equals("getShortcutInfo") ? shortcut
                        : method.getReturnType() == boolean.class ? Boolean.TRUE : null);
        // The PinItemRequest constructor taking the service and a request type is not public, so
        // it is found by reflection and opened with setAccessible.
        Constructor<LauncherApps.PinItemRequest> make =
                LauncherApps.PinItemRequest.class.getDeclaredConstructor(inner, int.class);
        make.setAccessible(true);
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).setPackage(context.getPackageName())
                .putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, make.newInstance(service, 1));
        // Resolving the intent first checks that the manifest routes ACTION_CONFIRM_PIN_SHORTCUT
        // for this package to AddItemActivity.
        assertEquals(AddItemActivity.class.getName(),
                context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        AddItemActivity activity = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        // The preview cell's second child, index 1, is expected to be the TextView holding the
        // label.
        assertEquals("Shopping list", ((TextView) activity.mWidgetCell.getChildAt(1)).getText().toString());

        // the user taps the confirmation's add button
        java.util.ArrayList<android.view.View> add = new java.util.ArrayList<>();
        // Finds the add button by its visible text under the content root; get(0) takes the first
        // match and throws if nothing matched.
        activity.findViewById(android.R.id.content).findViewsWithText(add,
                activity.getString(com.r.launcher.cool.R.string.action_add_to_workspace), android.view.View.FIND_VIEWS_WITH_TEXT);
        add.get(0).performClick();
        // Clicking add is expected to finish the confirmation activity.
        assertTrue(activity.isFinishing());
        // The launcher's worker stores it beside the installed apps' icons and the home screen shows it.
        TextView placed = null;
        // Polls up to 500 rounds of 20 ms (about 10 s), idling the main looper each round, because
        // the item reaches the home screen asynchronously.
        for (int i = 0; i < 500 && placed == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (CellLayout page : launcher.workspace.screens.values()) {
                for (int c = 0; c < page.getChildCount(); c++) {
                    // Each child is read as a TextView; String.valueOf turns a null text into
                    // "null", which never matches the label.
                    if ("Shopping list".equals(String.valueOf(((TextView) page.getChildAt(c)).getText()))) {
                        placed = (TextView) page.getChildAt(c);
                    }
                }
            }
        }
        // placed is still null only if no matching view appeared within the polling window.
        assertTrue(placed != null);
    }
}
