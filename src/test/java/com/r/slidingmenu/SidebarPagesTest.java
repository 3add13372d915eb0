package com.r.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.view.View;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.FavoriteAppView;
import unnamed.LauncherActivityInfo2;
import unnamed.ShortcutInfo3;
import unnamed.SidebarLeadingPage;
import unnamed.ThemeListHolder;

/**
 * Entering the home screen's sidebar by a swipe from the left edge (the menu's open listener posts its click handler) builds
 * its pages off the main thread: the clock and date show the time, then the favourite apps and the tools page.
 * An empty favourite slot opens the app picker (after its tip); the picked app is stored, shown there and started by a tap.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SidebarPagesTest {

    /** Opens the home screen's sidebar as the user does, by a swipe from the left edge, and waits for its three pages. */
    public static ThemeListHolder openSidebar(com.r.launcher.Launcher activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        float y = root.getHeight() / 2f;
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 2, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_MOVE, root.getWidth() - 10, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 150, android.view.MotionEvent.ACTION_UP, root.getWidth() - 10, y, 0));
        assertTrue(activity.getSlidingMenu().isMenuShowing());
        com.r.slidingmenu.lib.CustomViewAbove above = activity.getSlidingMenu().viewAbove;
        for (int i = 0; i < 100 && above.getScrollX() != -above.getMenuWidth(); i++) { // the frames that slide the menu in
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            above.computeScroll();
        }
        ThemeListHolder sidebar = activity.sideMenuFragment;
        // the pages are built off the main thread, slowly on a busy machine
        for (int i = 0; i < 5000 && sidebar.items.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        return sidebar;
    }

    /** The open sidebar fills the window (the styles that settings offer have no behind offset): a sideways drag on it closes it, and so does Back. */
    @Test
    public void aDragOnTheOpenSidebarAndBackCloseIt() throws Exception {
        unnamed.UiUtils.isGoEdition = false;
        com.r.launcher.Launcher activity = com.r.launcher.LauncherStartTest.startHome();
        openSidebar(activity);
        View root = activity.getWindow().getDecorView();
        float x = root.getWidth() - 10, y = root.getHeight() / 2f; // on the menu, which fills the window
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_MOVE, x - 50, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_MOVE, 10, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 150, android.view.MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.getSlidingMenu().viewAbove.computeScroll();
        assertFalse(activity.getSlidingMenu().isMenuShowing());
        assertEquals(0, activity.getSlidingMenu().viewAbove.getScrollX()); // the home screen is back in view

        openSidebar(activity);
        root.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertFalse(activity.getSlidingMenu().isMenuShowing());
    }

    /** A finger on the ringer tile of the sidebar's quick switches turns the phone from sound to vibrate, and the tile says so. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aFingerOnAQuickSwitchTurnsIt() throws Exception {
        unnamed.UiUtils.isGoEdition = false;
        com.r.launcher.Launcher activity = com.r.launcher.LauncherStartTest.startHome();
        unnamed.QuickSwitchBar switches = (unnamed.QuickSwitchBar) ((unnamed.SidebarContentPage) openSidebar(activity).items.get(2)).getChildAt(0);
        android.media.AudioManager audio = activity.getSystemService(android.media.AudioManager.class);
        assertEquals(android.media.AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        com.r.launcher.HideAppsTest.touch(switches.ringerLayout);
        assertEquals(android.media.AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals("Vibrate", switches.ringerText.getText().toString());
    }

    /** Once the home screen is destroyed, its sidebar's quick switches follow the system no more: airplane mode turned on leaves their tile off, and a change of brightness sends no word for them. */
    @Test
    public void aClosedHomesQuickSwitchesFollowNoMore() throws Exception {
        unnamed.UiUtils.isGoEdition = false;
        com.r.launcher.Launcher activity = com.r.launcher.LauncherStartTest.startHome();
        unnamed.QuickSwitchBar switches = (unnamed.QuickSwitchBar) ((unnamed.SidebarContentPage) openSidebar(activity).items.get(2)).getChildAt(0);
        activity.recreate(); // as a configuration change does: this home screen is destroyed, a new one takes its place
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).clearBroadcastIntents();
        app.sendBroadcast(new Intent("android.intent.action.AIRPLANE_MODE").putExtra("state", true));
        app.getContentResolver().notifyChange(android.provider.Settings.System.getUriFor("screen_brightness"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(switches.airplaneLayout.isSelected());
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            assertFalse(sent.getAction(), "com.r.launcher.ACTION_TOUCHER_BY_UPDATA_BRIGHTNESS".equals(sent.getAction()));
        }
    }

    /** The Wi-Fi, Data and Airplane tiles show their icon; a finger on Wi-Fi turns it and the icon shows its other state. */
    @Test
    public void quickSwitchTilesShowTheirIcons() throws Exception {
        unnamed.UiUtils.isGoEdition = false;
        com.r.launcher.Launcher activity = com.r.launcher.LauncherStartTest.startHome();
        unnamed.QuickSwitchBar switches = (unnamed.QuickSwitchBar) ((unnamed.SidebarContentPage) openSidebar(activity).items.get(2)).getChildAt(0);
        for (android.view.ViewGroup tile : new android.view.ViewGroup[] {switches.wifiLayout, switches.dataLayout, switches.airplaneLayout}) {
            android.widget.ImageView icon = (android.widget.ImageView) tile.getChildAt(0);
            assertTrue(icon.getWidth() > 0 && icon.getDrawable() != null);
        }
        android.widget.ImageView wifi = (android.widget.ImageView) switches.wifiLayout.getChildAt(0);
        android.graphics.drawable.Drawable before = wifi.getDrawable().getCurrent();
        com.r.launcher.HideAppsTest.touch(switches.wifiLayout);
        assertTrue(before != wifi.getDrawable().getCurrent());
        // The airplane tile's picture as the system posts airplane mode off, then on: the two stand 3:1 apart.
        android.widget.ImageView airplane = (android.widget.ImageView) switches.airplaneLayout.getChildAt(0);
        int[] shown = new int[2];
        for (int on = 0; on < 2; on++) {
            activity.sendBroadcast(new Intent("android.intent.action.AIRPLANE_MODE").putExtra("state", on == 1));
            shadowOf(Looper.getMainLooper()).idle();
            android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) airplane.getDrawable().getCurrent()).getBitmap();
            shown[on] = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        }
        assertTrue("the airplane tile looks the same on and off", com.collection.widgetbox.WidgetBoxFacesTest.contrast(shown[0], shown[1], android.graphics.Color.BLACK) >= 3);
    }

    /** A finger held on the Wi-Fi tile opens the Wi-Fi settings; lifted, it leaves Wi-Fi and the tile as they were. */
    @Test
    public void aFingerHeldOnWifiLeavesItAsItWas() throws Exception {
        unnamed.UiUtils.isGoEdition = false;
        com.r.launcher.Launcher activity = com.r.launcher.LauncherStartTest.startHome();
        unnamed.QuickSwitchBar switches = (unnamed.QuickSwitchBar) ((unnamed.SidebarContentPage) openSidebar(activity).items.get(2)).getChildAt(0);
        android.net.wifi.WifiManager wifi = activity.getSystemService(android.net.wifi.WifiManager.class);
        boolean enabled = wifi.isWifiEnabled(), selected = switches.wifiLayout.isSelected();
        com.r.launcher.EditModeWidgetsTest.hold(switches.wifiLayout);
        int[] at = new int[2];
        switches.wifiLayout.getLocationInWindow(at);
        switches.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 700, android.view.MotionEvent.ACTION_UP,
                at[0] + switches.wifiLayout.getWidth() / 2f, at[1] + switches.wifiLayout.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(enabled, wifi.isWifiEnabled());
        assertEquals(selected, switches.wifiLayout.isSelected());
    }

    @Test
    public void enteringShowsClockDateAndFavouriteApps() throws Exception {
        // Robolectric reports no memory, which the application takes for a Go device without a sidebar.
        unnamed.UiUtils.isGoEdition = false;
        com.r.launcher.Launcher activity = com.r.launcher.LauncherStartTest.startHome();
        ThemeListHolder sidebar = openSidebar(activity);
        SidebarDigitClockDateView clock = (SidebarDigitClockDateView) ((SidebarLeadingPage) sidebar.items.get(0)).getChildAt(0);
        assertEquals(new SimpleDateFormat("EEE, MMM dd", Locale.getDefault()).format(new Date()), clock.getBinding().dateView.getText().toString());
        assertTrue(clock.getBinding().timeView.getText().toString().matches("\\d\\d:\\d\\d"));
        assertSame(sidebar.favoriteAppContainer, sidebar.items.get(1));
        assertTrue(sidebar.items.get(2) instanceof unnamed.SidebarContentPage);

        // An installed app, as the launcher's app list and the system's LauncherApps know it.
        ComponentName clockApp = new ComponentName("com.example.clock", "com.example.clock.Main");
        android.content.pm.ActivityInfo info = activity.getPackageManager().getActivityInfo(clockApp, 0);
        shadowOf(activity.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, activity), ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(info, null, Process.myUserHandle()))));

        FavoriteAppView favorites = sidebar.favoriteAppContainer.appView;
        favorites.favoriteRow5.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        com.welrovan.select.activities.ChoseAppsActivity chooser = Robolectric.buildActivity(com.welrovan.select.activities.ChoseAppsActivity.class, pick).setup().get();
        chooser.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        chooser.recyclerView.layout(0, 0, 1080, 1920);
        int clockRow = 0;
        while (!clockApp.equals(((ShortcutInfo3) chooser.appList.get(clockRow)).componentName)) {
            clockRow++;
        }
        ((androidx.recyclerview.widget.LinearLayoutManager) chooser.recyclerView.getLayoutManager()).scrollToPositionWithOffset(clockRow, 0);
        chooser.recyclerView.layout(0, 0, 1080, 1920);
        chooser.recyclerView.findViewHolderForAdapterPosition(clockRow).itemView.performClick();
        chooser.findViewById(com.r.launcher.cool.R.id.done).performClick();
        // The result crosses to the sidebar's activity as a parcel, as on a device.
        Parcel parcel = Parcel.obtain();
        shadowOf(chooser).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        result.setExtrasClassLoader(activity.getClassLoader());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        for (int i = 0; i < 1000 && favorites.favoriteRow1.getTag() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(clockApp, ((LauncherActivityInfo2) favorites.favoriteRow1.getTag()).getComponentName());
        assertTrue(favorites.favoriteIcon1.getDrawable() != null);
        favorites.favoriteRow1.performClick();
        assertEquals(clockApp, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
