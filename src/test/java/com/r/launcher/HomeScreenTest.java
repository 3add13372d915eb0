/*
 * Robolectric tests that start the home screen through LauncherStartTest.startHome and drive it
 * with synthetic touches, key events and direct calls. They then check the views, the started
 * intents, the accessibility announcements, the preferences and the rows of the favorites
 * provider. Private helpers build the gestures: drop releases a drag over a target's centre, swipe
 * and pinch send event sequences straight to the workspace, and waitForLoader blocks until the
 * model's worker thread has run everything queued before it. Several tests start home again to
 * show that a change was stored. The class config sets one screen size and density for every test
 * and turns on native graphics so that drawing into bitmaps is real.
 */
package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.FolderEvent;
import unnamed.FolderInfo;
import unnamed.ShortcutInfo2;

/** The home screen's Back, drops on a folder, workspace swipes and pinches, the hidden-apps lock and a second start of HOME. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {

    /** Picks dragged up and lets it go over the middle of target. */
    private static void drop(Launcher launcher, View dragged, View target) {
        // startDrag puts the drag under way, so a single ACTION_UP at the release point is the
        // only event sent to the drag layer.
        launcher.startDrag(dragged);
        int[] pos = new int[2];
        target.getLocationInWindow(pos);
        int[] self = new int[2];
        // The drag layer reads events in its own coordinates, so its window position is subtracted
        // from the target's. For example, with the target at (300, 1200) and the layer at (0, 63),
        // the up lands at (300 + w/2, 1137 + h/2).
        launcher.dragLayer.getLocationInWindow(self);
        launcher.dragLayer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                pos[0] - self[0] + target.getWidth() / 2f, pos[1] - self[1] + target.getHeight() / 2f, 0));
    }

    /** A finger swipes over the middle of the workspace, up (dy < 0) or down. */
    private static void swipe(Launcher launcher, float dy) {
        Workspace w = launcher.workspace;
        // These are the workspace's own coordinates because the events are dispatched to it
        // directly. Screen y grows downward, so swipe(launcher, 300) is a swipe down and -300 is a
        // swipe up.
        float x = w.getWidth() / 2f, y = w.getHeight() / 2f;
        w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Two fingers across the middle of the workspace go from span from to span to apart (to < from pinches in). */
    private static void pinch(Launcher launcher, float from, float to) {
        Workspace w = launcher.workspace;
        float x = w.getWidth() / 2f, y = w.getHeight() / 2f;
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The first finger keeps the default id 0, and the second takes id 1.
        fingers[1].id = 1;
        // Shifting pointer index 1 into the action's index bits (shift 8) marks the second finger
        // as the one that goes down and up.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | 1 << 8, MotionEvent.ACTION_UP};
        // One span per event: both fingers go down at from, the first move is halfway, the second
        // reaches to, and the fingers lift at to. With from 1000 and to 600 this gives 1000, 1000,
        // 800, 600, 600, 600.
        float[] spans = {from, from, (from + to) / 2, to, to, to};
        for (int i = 0; i < actions.length; i++) {
            // The first DOWN and the last UP carry a single finger, and every event in between
            // carries two.
            int count = i == 0 || i == actions.length - 1 ? 1 : 2;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            // The fingers are placed symmetrically about the centre on one horizontal line, so
            // only their distance changes.
            at[0].x = x - spans[i] / 2;
            at[1].x = x + spans[i] / 2;
            at[0].y = at[1].y = y;
            w.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], count, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    private static void waitForLoader() throws InterruptedException {
        // The worker looper runs posts in order, so when this one counts down, every loader task
        // queued earlier has finished. The 10 s bound turns a stuck loader into a failed assertion
        // instead of a hang.
        CountDownLatch done = new CountDownLatch(1);
        new Handler(LauncherModel.workerThread.getLooper()).post(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void backClosesTheOpenFolderThenEditModeAndNeverFinishesHome() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // Dropping the dock's first icon on its second makes a folder in cell (1, 0).
        drop(launcher, launcher.hotseat.getChildAt(0, 0), launcher.hotseat.getChildAt(1, 0));
        FolderIcon icon = (FolderIcon) launcher.hotseat.getChildAt(1, 0);
        icon.performClick();
        // Edit mode's widget panel is opened while the folder is still open, so the three Backs
        // that follow meet the folder, then the panel, then nothing.
        EditModeTabHost panel = EditModeWidgetsTest.openWidgetsPanel(launcher);

        // The first Back closes only the folder, and the panel stays visible.
        launcher.onBackPressed();
        assertFalse(icon.getFolder().isOpen);
        assertEquals(View.VISIBLE, panel.getVisibility());
        launcher.getOnBackPressedDispatcher().onBackPressed(); // the back callback of the launcher ends in onBackPressed too
        assertEquals(View.GONE, panel.getVisibility());
        // With nothing left open, Back must not finish the home activity.
        launcher.onBackPressed();
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void openingAFolderAnnouncesItsGrid() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        drop(launcher, launcher.hotseat.getChildAt(0, 0), launcher.hotseat.getChildAt(1, 0));
        AccessibilityManager a11y = launcher.getSystemService(AccessibilityManager.class);
        // With accessibility enabled, the shadow records the events the launcher sends.
        shadowOf(a11y).setEnabled(true);
        launcher.hotseat.getChildAt(1, 0).performClick();
        String said = "";
        // getText is a list, so each announcement adds its bracketed text, for example [Folder
        // opened, 4 by 4].
        for (AccessibilityEvent e : shadowOf(a11y).getSentAccessibilityEvents()) {
            if (e.getEventType() == AccessibilityEvent.TYPE_ANNOUNCEMENT) said += e.getText();
        }
        // The collected text is passed as the failure message so that a mismatch shows what was
        // said.
        assertTrue(said, said.matches("\\[Folder opened, \\d+ by \\d+]"));
    }

    /** Makes a folder of the dock's first two icons and puts a finger on its middle through the window; answers it. */
    private static FolderIcon tapNewFolder(Launcher launcher) {
        drop(launcher, launcher.hotseat.getChildAt(0, 0), launcher.hotseat.getChildAt(1, 0));
        // The new folder icon must be laid out before its centre can be touched.
        shadowOf(Looper.getMainLooper()).idle();
        FolderIcon icon = (FolderIcon) launcher.hotseat.getChildAt(1, 0);
        HideAppsTest.touch(icon);
        return icon;
    }

    /** The opened folder is a panel centred over the page, not drawn at the top-left corner without a background. */
    @Test
    public void anOpenedFolderIsAPanelCentredOverThePage() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        Folder folder = tapNewFolder(launcher).getFolder();
        assertTrue(folder.isOpen);
        assertTrue(folder.getBackground() != null);
        // The folder is as wide as its paged grid wants, not as wide as the drag layer that holds
        // it.
        assertEquals(folder.pagedView.getDesiredWidth(), folder.getWidth()); // its grid's width, not the whole layer's
        View layer = launcher.dragLayer;
        // The folder's centre must be within 1 px of the layer's centre on each axis.
        assertEquals(layer.getWidth() / 2f, folder.getLeft() + folder.getWidth() / 2f, 1);
        assertEquals(layer.getHeight() / 2f, folder.getTop() + folder.getHeight() / 2f, 1);
    }

    /** Back closes the folder opened by touch, and says so. */
    @Test
    public void backOnAnOpenedFolderAnnouncesItClosed() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        AccessibilityManager a11y = launcher.getSystemService(AccessibilityManager.class);
        shadowOf(a11y).setEnabled(true);
        FolderIcon icon = tapNewFolder(launcher);
        assertTrue(icon.getFolder().isOpen);
        View decor = launcher.getWindow().getDecorView();
        decor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertFalse(icon.getFolder().isOpen);
        String said = "";
        for (AccessibilityEvent e : shadowOf(a11y).getSentAccessibilityEvents()) {
            if (e.getEventType() == AccessibilityEvent.TYPE_ANNOUNCEMENT) said += e.getText();
        }
        // The opening announcement comes first, so only the end of the text is checked.
        assertTrue(said, said.endsWith("[Folder closed]"));
    }

    @Test
    public void iconDroppedOnAFolderJoinsItAndStaysThereAfterARestart() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        drop(launcher, launcher.hotseat.getChildAt(0, 0), launcher.hotseat.getChildAt(1, 0));
        shadowOf(Looper.getMainLooper()).idle(); // the folder icon is laid out in its cell
        FolderIcon icon = (FolderIcon) launcher.hotseat.getChildAt(1, 0);
        // The item's tag is read before the drop, while its view is still in the dock.
        ShortcutInfo2 third = (ShortcutInfo2) launcher.hotseat.getChildAt(2, 0).getTag();
        drop(launcher, launcher.hotseat.getChildAt(2, 0), icon);

        FolderInfo folder = icon.getFolderInfo();
        assertEquals(3, folder.items.size());
        // The dropped item's container now holds the folder's id.
        assertEquals(folder.id, third.container);
        // Cell (2, 0), a 1 by 1 area, must be empty once its icon has moved into the folder.
        assertTrue(launcher.hotseat.isAreaFree(2, 0, 1, 1, null));
        // A second startHome gives a fresh launcher, and three items there show that the folder's
        // contents outlived the first one.
        FolderIcon again = (FolderIcon) LauncherStartTest.startHome().hotseat.getChildAt(1, 0);
        assertEquals(3, again.getFolderInfo().items.size());
    }

    /** With the "fan" folder style, drawing the home screen leaves the folder's icons their own size: opened, they show as before. */
    @Test
    public void aFanFoldersIconsKeepTheirSizeOnceTheHomeScreenIsDrawn() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putString("pref_key_folder_preview_style", "fan").commit();
        Launcher launcher = LauncherStartTest.startHome();
        drop(launcher, launcher.hotseat.getChildAt(0, 0), launcher.hotseat.getChildAt(1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        FolderIcon icon = (FolderIcon) launcher.hotseat.getChildAt(1, 0);
        // Index 1 of the compound drawables is the top one, the icon drawn above the label. Its
        // bounds are copied before anything is drawn.
        android.graphics.drawable.Drawable first = ((android.widget.TextView) icon.getFolder().getItemsInReadingOrder().get(0)).getCompoundDrawables()[1];
        android.graphics.Rect own = first.copyBounds();

        View decor = launcher.getWindow().getDecorView();
        // Drawing the whole window into an off-screen bitmap runs the folder icon's preview
        // drawing once before the folder is opened.
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        icon.performClick();
        assertTrue(icon.getFolder().isOpen);
        assertEquals(own, first.getBounds());
    }

    /** In a right-to-left language, the "clip" folder style shows a two-icon folder's icons side by side, not one on the other. */
    @Test
    @Config(qualifiers = "ar-ldrtl-w411dp-h891dp-xxhdpi")
    public void aClipFolderOfTwoShowsBothIconsInARightToLeftLanguage() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putString("pref_key_folder_preview_style", "clip").commit();
        Launcher launcher = LauncherStartTest.startHome();
        drop(launcher, launcher.hotseat.getChildAt(0, 0), launcher.hotseat.getChildAt(1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        FolderIcon icon = (FolderIcon) launcher.hotseat.getChildAt(1, 0);
        assertEquals(2, icon.getFolder().getItemCount());

        View decor = launcher.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // The first draw starts the preview icons' moves, the idle lets them finish, and the
        // second draw shows where they end.
        decor.draw(canvas);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the icons' moves into place
        decor.draw(canvas);
        java.util.ArrayList<unnamed.PreviewItem> shown = ((unnamed.FolderPreviewRenderer) icon.getPreviewStyle()).items;
        assertEquals(2, shown.size());
        // Horizontal offsets that differ by more than 1 px mean the two icons are not drawn at the
        // same x.
        assertTrue(Math.abs(shown.get(0).transX - shown.get(1).transX) > 1);
    }

    /** The dock's first icon, held and let go on its second, makes a folder there; a finger then holds the folder: answers it. */
    private static FolderIcon holdNewFolder(Launcher launcher) {
        EditModeWidgetsTest.hold(launcher.hotseat.getChildAt(0, 0));
        DrawerToWorkspaceTest.dropOnCell(launcher, launcher.hotseat, new int[]{1, 0});
        shadowOf(Looper.getMainLooper()).idle();
        FolderIcon icon = (FolderIcon) launcher.hotseat.getChildAt(1, 0);
        EditModeWidgetsTest.hold(icon);
        // The hold on the folder must leave a drag under way, or the callers' drops would have
        // nothing to place.
        assertTrue(launcher.dragLayer.isDragging());
        return icon;
    }

    /** A folder held and dropped on another cell is there after a restart. */
    @Test
    public void heldFolderDroppedOnAnotherCellStaysThere() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        FolderInfo folder = holdNewFolder(launcher).getFolderInfo();
        // Cell (0, 0) was freed when its icon went into the folder. Finding the same folder id
        // there after a new home start shows the folder itself moved rather than a new one being
        // made.
        DrawerToWorkspaceTest.dropOnCell(launcher, launcher.hotseat, new int[]{0, 0});
        assertEquals(folder.id, ((FolderIcon) LauncherStartTest.openHome().hotseat.getChildAt(0, 0)).getFolderInfo().id);
    }

    /** A folder held and dropped on Remove is gone after a restart, and so are its icons' rows. */
    @Test
    public void heldFolderDroppedOnRemoveIsGoneWithItsContents() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        FolderInfo folder = holdNewFolder(launcher).getFolderInfo();
        LauncherStartTest.dropOnRemove(launcher);

        assertFalse(LauncherStartTest.openHome().hotseat.getChildAt(1, 0) instanceof FolderIcon);
        // The provider is queried directly: rows whose _id is the folder's id (the folder itself)
        // or whose container is that id (its icons). Zero rows means that both kinds were deleted.
        try (android.database.Cursor c = launcher.getContentResolver().query(unnamed.FavoritesContract.CONTENT_URI, null,
                "_id=? OR container=?", new String[]{"" + folder.id, "" + folder.id}, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    @Config(shadows = com.r.launcher.setting.SettingsPagesXmlTest.NoWallpaperManager.class)
    public void swipesRunTheActionAndAppPickedInTheGestureSettings() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // settings > gestures > "Swipe up" opens the chooser with its key; a finger picks "edit mode" among the launcher actions
        android.widget.ListView entries = com.r.launcher.setting.HomeIconSettingsTest.openSettings(launcher, "gesture").getView().findViewById(android.R.id.list);
        shadowOf(Looper.getMainLooper()).idle();
        HideAppsTest.touch(entries.getChildAt(1));
        // The settings screen only requests the chooser's start, so the chooser is built from that
        // recorded intent.
        com.r.launcher.gesture.AppChooserActivity chooser = Robolectric.buildActivity(com.r.launcher.gesture.AppChooserActivity.class,
                shadowOf((Activity) entries.getContext()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 5 of the launcher actions is edit mode. What is stored is the action's code "8", not
        // the row position.
        HideAppsTest.touch(((android.widget.ListView) chooser.findViewById(R.id.kk_shortcuts_list)).getChildAt(5));
        assertEquals("8", PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_guesture_swipe_up", null));
        // "Swipe down": the Apps tab, then an app
        HideAppsTest.touch(entries.getChildAt(0));
        chooser = Robolectric.buildActivity(com.r.launcher.gesture.AppChooserActivity.class,
                shadowOf((Activity) entries.getContext()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pager = chooser.findViewById(R.id.pager);
        // Tab 1 is the Apps tab.
        HideAppsTest.touch(((ViewGroup) chooser.findViewById(R.id.dialog_tabs)).getChildAt(1));
        // The pager turns frame by frame: each 16 ms step followed by computeScroll moves the
        // scroller on, and 50 steps cover 800 ms.
        for (int i = 0; i < 50; i++) { // the frames that turn the pager
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            pager.computeScroll();
        }
        android.widget.ListView apps = chooser.findViewById(R.id.apps_list);
        HideAppsTest.touch(apps.getChildAt(2));
        assertTrue(chooser.isFinishing());

        swipe(launcher, 300);
        // Swipe down starts the app picked at list position 2, and edit mode's panel has still not
        // been made.
        assertEquals(((unnamed.AppInfo) apps.getItemAtPosition(2)).componentName, shadowOf(launcher).getNextStartedActivity().getComponent());
        assertEquals(null, launcher.editModePanel);
        // Swipe up now opens edit mode, as picked earlier.
        swipe(launcher, -300);
        assertEquals(View.VISIBLE, launcher.editModePanel.getVisibility());
    }

    /** Swipe down set back to default leaves the swipe up picked before it working. */
    @Test
    public void swipeUpStillRunsAfterSwipeDownIsSetToDefault() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        com.r.launcher.gesture.AppChooserActivity chooser = Robolectric.buildActivity(com.r.launcher.gesture.AppChooserActivity.class,
                new Intent().putExtra("preference_key", "pref_guesture_swipe_up")).setup().get();
        ((android.widget.ListView) chooser.findViewById(R.id.kk_shortcuts_list)).performItemClick(null, 5, 5); // edit mode
        chooser = Robolectric.buildActivity(com.r.launcher.gesture.AppChooserActivity.class,
                new Intent().putExtra("preference_key", "pref_guesture_swipe_down")).setup().get();
        ((android.widget.ListView) chooser.findViewById(R.id.kk_shortcuts_list)).performItemClick(null, 0, -1); // default
        // Swipe up still opens edit mode, so resetting the swipe down key left the swipe up key
        // alone.
        swipe(launcher, -300);
        assertEquals(View.VISIBLE, launcher.editModePanel.getVisibility());
    }

    @Test
    public void swipeRunsALauncherShortcutPickedInTheGestureSettings() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // the chooser's shortcuts tab lists ShortcutActivity; there the user picks "system settings" for swipe down
        com.r.launcher.gesture.AppChooserActivity chooser = Robolectric.buildActivity(com.r.launcher.gesture.AppChooserActivity.class,
                new Intent().putExtra("preference_key", "pref_guesture_swipe_down")).setup().get();
        android.widget.ListView shortcuts = chooser.findViewById(R.id.shortcuts_list);
        shortcuts.performItemClick(null, 0, 0);
        // The chooser starts ShortcutActivity for a result. The test builds that activity from the
        // request and hands its result back with receiveResult, as the system would.
        Intent make = shadowOf(chooser).getNextStartedActivityForResult().intent;
        ShortcutActivity made = Robolectric.buildActivity(ShortcutActivity.class, make).setup().get();
        // Row 1 is system settings.
        made.shortcutList.performItemClick(null, 1, 1);
        shadowOf(chooser).receiveResult(make, Activity.RESULT_OK, shadowOf(made).getResultIntent());

        swipe(launcher, 300);
        // the shortcut starts the (singleTask) launcher again, which gets it as a new intent
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(launcher,
                shadowOf(launcher).getNextStartedActivity());
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    /** A shortcut maker that answers OK without a shortcut leaves the gesture as it was. */
    @Test
    public void shortcutMakerAnsweringWithoutAShortcutSavesNothing() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        com.r.launcher.gesture.AppChooserActivity chooser = Robolectric.buildActivity(com.r.launcher.gesture.AppChooserActivity.class,
                new Intent().putExtra("preference_key", "pref_guesture_swipe_down")).setup().get();
        ((android.widget.ListView) chooser.findViewById(R.id.shortcuts_list)).performItemClick(null, 0, 0);
        Intent make = shadowOf(chooser).getNextStartedActivityForResult().intent;
        // The answer carries a name but no EXTRA_SHORTCUT_INTENT.
        shadowOf(chooser).receiveResult(make, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_SHORTCUT_NAME, "Settings"));

        // No shortcut intent is stored, so the swipe keeps whatever it had.
        assertEquals(null, PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_guesture_swipe_down_shortcut_intent", null));
    }

    @Test
    public void notificationBarGestureAndShortcutExpandTheStatusBar() throws Exception {
        // the system's status bar service (hidden API), which counts the panel's expansions
        Class<? extends android.os.IInterface> service = org.robolectric.util.ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.android.internal.statusbar.IStatusBarService").asSubclass(android.os.IInterface.class);
        // A one-element array so that the lambda below can change the count.
        int[] expanded = {0};
        // A dynamic proxy is registered as the statusbar binder service. It counts calls to
        // expandNotificationsPanel and returns null for every other method.
        org.robolectric.shadows.ShadowServiceManager.addBinderService("statusbar", service, (android.os.IInterface) java.lang.reflect.Proxy.newProxyInstance(
                service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> method.getName().equals("expandNotificationsPanel") ? expanded[0]++ : null));
        Launcher launcher = LauncherStartTest.startHome();
        // the user picks "expand notification bar" for swipe down
        com.r.launcher.gesture.AppChooserActivity chooser = Robolectric.buildActivity(com.r.launcher.gesture.AppChooserActivity.class,
                new Intent().putExtra("preference_key", "pref_guesture_swipe_down")).setup().get();
        ((android.widget.ListView) chooser.findViewById(R.id.kk_shortcuts_list)).performItemClick(null, 7, 7);
        swipe(launcher, 300);
        assertEquals(1, expanded[0]);
        // ShortcutActivity's "toggle notification bar" (its fourth entry) comes back to the launcher
        ShortcutActivity shortcuts = Robolectric.buildActivity(ShortcutActivity.class, new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
        // Row 3 is toggle notification bar. Its result's EXTRA_SHORTCUT_INTENT is delivered to the
        // launcher as a new intent, and a count of 2 shows that it reached the same expansion.
        shortcuts.shortcutList.performItemClick(null, 3, 3);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(launcher,
                (Intent) shadowOf(shortcuts).getResultIntent().getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
        assertEquals(2, expanded[0]);
    }

    @Test
    public void pinchInOnTheWorkspaceOpensEditModeByDefault() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        pinch(launcher, 600, 1000); // pinch out: nothing by default
        assertEquals(null, launcher.editModePanel);
        // Pinch in from 1000 to 600 opens edit mode.
        pinch(launcher, 1000, 600);
        assertEquals(View.VISIBLE, launcher.editModePanel.getVisibility());
    }

    /** The pinch that opened edit mode leaves the pages at rest: a swipe up on the dock opens the drawer. */
    @Test
    public void dockSwipeWorksAfterThePinchThatOpenedEditMode() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        pinch(launcher, 1000, 600);
        unnamed.DockGestureActionTest.flingOnDock(launcher, 0, -1);
        assertTrue(launcher.isAppsViewVisible);
    }

    /** The text views under v that are shown, each with its place in the window. */
    private static void shownTexts(View v, java.util.Map<View, android.graphics.Rect> out) {
        // A TextView is recorded and not descended into. Groups are walked, and a TextView under a
        // hidden group fails isShown, so it is skipped.
        if (v instanceof android.widget.TextView && v.isShown()) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            out.put(v, new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shownTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Edit mode's apps, opened from its bar after the pinch, lie over no icon of home's page or dock; Back shows them again. */
    @Test
    public void editModeAppsLieOverNoHomeIcon() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        pinch(launcher, 1000, 600);
        // The bar's button tagged APP opens the apps list inside the edit mode panel.
        launcher.findViewById(R.id.overview_panel).findViewWithTag("APP").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.Map<View, android.graphics.Rect> entries = new java.util.HashMap<>(), icons = new java.util.HashMap<>();
        shownTexts(launcher.editModePanel, entries);
        shownTexts(launcher.workspace.getCurrentDropLayout(), icons);
        shownTexts(launcher.hotseat, icons);
        // More than 16 entries guards against an empty list passing the overlap check without
        // testing anything.
        assertTrue(entries.size() > 16);
        for (android.graphics.Rect icon : icons.values()) {
            for (android.graphics.Rect entry : entries.values()) {
                // The message names both rectangles, so a failure shows which icon was covered and
                // by what.
                assertFalse(icon + " under " + entry, android.graphics.Rect.intersects(icon, entry));
            }
        }
        launcher.onBackPressed(); // edit mode closes: home shows again
        assertTrue(launcher.workspace.isShown() && launcher.hotseat.isShown());
    }

    @Test
    public void rightPatternForTheHiddenAppsOpensThem() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // Locks the hidden apps behind an unlock pattern stored as a string.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("pref_common_lock_hidden_app", true)
                .putString("pref_common_change_unlock_pattern", "1478").commit();
        swipe(launcher, -300); // swipe up's default: the drawer
        com.r.launcher.widget.SimpleSpinner menu = launcher.appsView.findViewById(R.id.menu_button);
        for (int i = 0; i < menu.getDropDownCount(); i++) {
            if (((FolderEvent) menu.adapter.getItem(i)).id == 303) { // the drawer menu's hidden apps
                // The drawer menu's listener is called directly with the matching item instead of
                // tapping its row.
                menu.dropDownListener.onResult((FolderEvent) menu.adapter.getItem(i));
            }
        }
        // With the lock on, the launcher first requests an unlock with request code 1101 instead
        // of opening the screen.
        ShadowActivity.IntentForResult unlock = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1101, unlock.requestCode);
        // Robolectric records the same request in the plain started list as well.
        assertEquals(unlock.intent, shadowOf(launcher).getNextStartedActivity());

        // An OK result for the unlock request makes the launcher start the hidden apps screen.
        shadowOf(launcher).receiveResult(unlock.intent, Activity.RESULT_OK, null);
        assertEquals(HideAppsShowActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeStartedAgainWhileTheFirstStillPlacesTheAppsPlacesThemAll() throws Exception {
        Launcher first = LauncherStartTest.startHome();
        waitForLoader(); // the first's writes are done
        // Deletes every favorites row, so the second launcher's load finds nothing stored and has
        // to place the apps itself.
        first.getContentResolver().delete(unnamed.FavoritesContract.CONTENT_URI, null, null); // nothing stored yet
        CountDownLatch hold = new CountDownLatch(1);
        // Blocks the worker thread until hold is released, so the new launcher is set up with its
        // load queued behind this task.
        new Handler(LauncherModel.workerThread.getLooper()).post(() -> {
            try {
                hold.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Workspace w = launcher.workspace;
        boolean[] startedAgain = {false};
        // as the apps go onto the first page, the home screen is started again: a new load rewrites the model's apps
        w.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                w.onChildViewAdded(parent, child);
                // Only the first added child starts a new load, and only once.
                if (!startedAgain[0]) {
                    startedAgain[0] = true;
                    // A new load starts while the first one is still binding, and the main thread
                    // waits for the worker to finish it before binding goes on.
                    launcher.model.startLoader();
                    try {
                        waitForLoader();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                w.onChildViewRemoved(parent, child);
            }
        });
        // Releases the worker so that the queued load runs, then waits for it and for the main
        // thread's binding.
        hold.countDown();
        waitForLoader();
        shadowOf(Looper.getMainLooper()).idle();
        // The dock must end with as many children as gridColumns, so the load started again in the
        // middle did not drop any of the apps being placed.
        assertEquals(launcher.gridColumns, launcher.hotseat.getChildCount());
    }
}
