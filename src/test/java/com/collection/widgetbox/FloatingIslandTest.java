/*
 * Robolectric tests for the floating island, the overlay service that the widget box starts once
 * the island switch and both permissions are on. Each test seeds the state the code reads (shared
 * preferences, overlay and notification-listener grants, the static SDK level), then builds
 * FloatingWindowService from the intent that the main screen or editor started. It drives the
 * service through editor touches, broadcasts and a bound NotificationMonitorService, then checks
 * the window parameters, views and preferences. The PlayerSessions shadow and the local HTTP
 * server are shared state, so each test resets both afterwards.
 */
package com.collection.widgetbox;

import static com.r.launcher.HideAppsTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.BatteryManager;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

import com.collection.widgetbox.widgets.FloatingWindowService;
import com.collection.widgetbox.widgets.NotificationMonitorService;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.collection.dalnorio.customview.AdjustView;
import com.collection.dalnorio.customview.CollectionView;
import com.collection.dalnorio.customview.FunctionView;
import com.collection.dalnorio.customview.IslandColorView;
import com.collection.dalnorio.customview.PermissionView;
import com.collection.dalnorio.customview.ShapeView;
import com.collection.widgetbox.edit.EditActivity;
import com.r.launcher.cool.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import unnamed.DecorationSectionView;

/**
 * With the island switched on and both permissions granted, the widget box's main screen starts the
 * floating island, which puts its shape window where the stored size and place say and follows the
 * function switches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FloatingIslandTest.PlayerSessions.class)
public class FloatingIslandTest {

    /** The system's media sessions: a controller of the player's session reads the playback state its player set. */
    @Implements(MediaController.class)
    public static class PlayerSessions extends ShadowMediaController {
        /**
         * Shared by the test and every shadowed controller; forgetPlayer clears it after each test
         * so a later test's controllers fall back to the default shadow.
         */
        static MediaSession player;
        @RealObject MediaController controller;

        @Implementation
        protected PlaybackState getPlaybackState() {
            // Only a controller whose token matches the player's session reads that session's
            // stored state, taken by reflection from its private field; any other controller keeps
            // the stock shadow's answer, so the island sees STATE_PLAYING for the posted song.
            return player != null && controller.getSessionToken().equals(player.getSessionToken())
                    ? ReflectionHelpers.getField(player, "mPlaybackState") : super.getPlaybackState();
        }
    }

    /**
     * Started before each test and stopped after it by WidgetBoxScreensTest's helpers, whatever
     * the test's outcome.
     */
    private com.sun.net.httpserver.HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = WidgetBoxScreensTest.serve();
    }

    @After
    public void forgetPlayer() throws Exception {
        // Cleared before stopping the server, so a failing stop cannot leave this test's session
        // visible to the next test.
        PlayerSessions.player = null;
        WidgetBoxScreensTest.stop(server);
    }

    /** The two permissions the island asks for, granted. */
    private static void grant(Context context) {
        // Overlay permission comes from Robolectric's settings shadow, not from a runtime grant.
        ShadowSettings.setCanDrawOverlays(true);
        // The secure setting holds "package/listener class"; granting it this way lists the app's
        // NotificationMonitorService as an enabled listener.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + NotificationMonitorService.class.getName());
    }

    /**
     * Island_1 placed (DONE starts the island) and picked again: in its editor a finger on the second shape, a
     * colour, width down, x up, the snail and both function switches changes the running island. The snail shows
     * above the island's words, which lie side by side and read on the picked colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editorRowsChangeTheRunningIsland() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        grant(context);
        // Saving Island_1 is what starts the island, so its service intent is the next one the
        // application recorded.
        touch(EditActivityTest.editPicked(new int[1], "Island_1").findViewById(R.id.tv_save));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Built from the recorded intent so the service gets the same extras the app sent.
        FloatingWindowService island = Robolectric.buildService(FloatingWindowService.class, started).create().get();
        // A second editor on the placed widget; every later touch in this test goes through it and
        // must reach the already running service.
        EditActivity editor = EditActivityTest.editPicked(new int[1], "Island_1");

        RecyclerView shapes = EditSectionsTest.section(editor, ShapeView.class).binding.recyclerView;
        // Waits until the shape image at position 2 is set, because a touch before that would pick
        // a shape with nothing drawn yet.
        WidgetBoxScreensTest.await(() -> ((ImageView) shapes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image)).getDrawable() != null);
        touch(shapes.findViewHolderForAdapterPosition(2).itemView);
        RecyclerView colours = EditSectionsTest.section(editor, IslandColorView.class).recyclerView;
        touch(colours.findViewHolderForAdapterPosition(2).itemView);
        // The colour list and the colour rows share indices, so index 2 is the colour just
        // touched.
        int colour = (int) IslandColorView.colors.get(2);
        Bitmap shape = ((BitmapDrawable) island.shapeContainerView.getBackground()).getBitmap();
        // The shape's middle takes the colour while its corner pixel stays fully transparent,
        // showing the shape's outline was applied to the fill.
        assertEquals(colour, shape.getPixel(100, 100));
        assertEquals(0, shape.getPixel(2, 2));
        // The music view's rounded background follows the same picked colour.
        assertEquals(colour, ((GradientDrawable) island.musicView.getBackground()).getColor().getDefaultColor());

        AdjustView adjust = EditSectionsTest.section(editor, AdjustView.class);
        touch(adjust.findViewById(R.id.width_down));
        touch(adjust.findViewById(R.id.x_up));
        // Window parameters are read after both touches, so they reflect the width step and the x
        // step together.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) island.shapeContainerView.getLayoutParams();
        // Width is 40% of the screen and the window stays square; for a 1080 px screen that is
        // 432, and x is (1080 − 432) × 60 / 100 = 388 after integer division.
        assertEquals(island.screenWidth * 40 / 100, params.width);
        assertEquals(params.width, params.height);
        assertEquals((island.screenWidth - params.width) * 60 / 100, params.x);

        RecyclerView decorations = EditSectionsTest.section(editor, DecorationSectionView.class).findViewById(R.id.decoration_view);
        // Decoration row 1 is the snail, which must show in decorationTop.
        touch(decorations.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(island.notificationView.isAttachedToWindow());
        assertEquals(View.VISIBLE, island.decorationTop.getVisibility());
        assertTrue(island.decorationTop.getChildCount() > 0);
        // A battery change at 64 of 100, so the battery text and status have content before the
        // layout checks.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Runs the queued receivers and layout passes so the heights and positions below are real.
        shadowOf(Looper.getMainLooper()).idle();
        // The decoration has height and ends at or above the island's content, so it sits above
        // the words rather than over them.
        assertTrue(island.decorationTop.getHeight() > 0 && island.decorationTop.getBottom() <= island.contentLayout.getTop());
        assertTrue(island.batteryText.getRight() <= island.batteryStatus.getLeft());
        // 4.5:1 is the WCAG minimum contrast for normal text; both battery views must reach it on
        // the coloured notification view.
        assertTrue(WidgetBoxFacesTest.colourContrastOn(island.notificationView, island.batteryText) >= 4.5);
        assertTrue(WidgetBoxFacesTest.colourContrastOn(island.notificationView, island.batteryStatus) >= 4.5);

        FunctionView functions = EditSectionsTest.section(editor, FunctionView.class);
        touch(functions.findViewById(R.id.switch2));
        touch(functions.findViewById(R.id.switch3));
        // Each switch touch reaches the service's fields directly, with no broadcast awaited here.
        assertTrue(island.switchTwo && island.switchThree);
    }

    /**
     * Island_1's editor: a finger on the floating-window switch stores it on, and the row's picture, the functions'
     * app row and the collection row open the grants, app-notification and collection screens.
     */
    @Test
    public void editorRowsSwitchTheIslandAndOpenItsScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        grant(context);
        EditActivity editor = EditActivityTest.editPicked(new int[1], "Island_1");
        PermissionView permission = EditSectionsTest.section(editor, PermissionView.class);
        touch(permission.findViewById(R.id.switch_4));
        // Defaulting to false makes the check fail if the touch stored nothing.
        assertTrue(context.getSharedPreferences("PermissionSwitch", 0).getBoolean("aSwitch4", false));
        touch(permission.findViewById(R.id.iv_permission));
        // getNextStartedActivity removes the activity it returns, so checking right after each
        // touch pairs each row with its own screen.
        assertEquals(PermissionActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        touch(EditSectionsTest.section(editor, FunctionView.class).findViewById(R.id.ll_date));
        assertEquals(AppNotificationActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        touch(EditSectionsTest.section(editor, CollectionView.class).findViewById(R.id.collection));
        assertEquals(CollectionActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** Below Android 8 the island's window takes the phone overlay type, the one those versions know. */
    @Test
    public void islandWindowBelowAndroid8IsAPhoneOverlay() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // the permission androidx's manifest brings, which its receivers check below Android 13
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");
        // The real level is kept so the finally block can restore it even when the assertion
        // fails.
        int sdk = android.os.Build.VERSION.SDK_INT;
        // N_MR1 is API 25, the last level before Android 8 (API 26).
        ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", android.os.Build.VERSION_CODES.N_MR1);
        try {
            FloatingWindowService island = Robolectric.buildService(FloatingWindowService.class).create().get();
            // TYPE_PHONE rather than the newer application-overlay type.
            assertEquals(WindowManager.LayoutParams.TYPE_PHONE, ((WindowManager.LayoutParams) island.shapeContainerView.getLayoutParams()).type);
        } finally {
            ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void mainScreenStartsIslandWindow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The island switch is stored on, as the main screen expects before it starts the service.
        context.getSharedPreferences("PermissionSwitch", 0).edit().putBoolean("aSwitch4", true).commit();
        // widthValue 40 gives a window 40% of the screen wide; xValue 100 places it at the far
        // right, so on a 1080 px screen x is 1080 − 432 = 648.
        context.getSharedPreferences("AdjustView", 0).edit().putInt("widthValue", 40).putInt("xValue", 100).commit();
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + NotificationMonitorService.class.getName());
        // setup() runs the main screen through create, start and resume, which is where it starts
        // the service.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingWindowService.class.getName(), started.getComponent().getClassName());

        org.robolectric.android.controller.ServiceController<FloatingWindowService> island = Robolectric.buildService(FloatingWindowService.class, started).create();
        FloatingWindowService service = island.get();
        // Waits up to about ten seconds (500 × 20 ms) for switchOne, because the checks below need
        // the service's setup to have finished.
        for (int i = 0; i < 500 && service.switchOne == null; i++) {
            Thread.sleep(20);
        }
        // The shape container is among the views added through the service's window manager, so it
        // is really shown as a window.
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews().contains(service.shapeContainerView));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.shapeContainerView.getLayoutParams();
        assertEquals(service.screenWidth * 40 / 100, params.width);
        assertEquals(service.screenWidth - params.width, params.x);

        // setPackage confines the broadcast to this app; only aSwitch2 is sent, and switchTwo must
        // follow it.
        context.sendBroadcast(new Intent("SwitchValues").setPackage(context.getPackageName()).putExtra("aSwitch2", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.switchTwo);

        // Once the island has loaded the picked apps, a player plays a song: it sets its session's song and state and
        // posts its MediaStyle notification, which the system hands to the bound notification listener.
        MediaSession session = new MediaSession(context, "player");
        // Title and artist here are what the island must show in musicText and singerName.
        session.setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Singer").build());
        session.setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 1000, 1f).build());
        session.setActive(true);
        // Lets PlayerSessions answer this session's state to any controller built from the
        // notification's token.
        PlayerSessions.player = session;
        Notification song = new Notification.Builder(context, "music").setContentTitle("Song").setContentText("Singer")
                .setStyle(new Notification.MediaStyle().setMediaSession(session.getSessionToken())).build();
        // bind() puts the listener in the bound state the system gives it before handing it
        // notifications.
        NotificationMonitorService listener = Robolectric.buildService(NotificationMonitorService.class).create().bind().get();
        // The posting package "com.music.app" is what the island stores as lastApp; the remaining
        // arguments are the id, uid, pid, user and post time the constructor needs.
        StatusBarNotification posted = new StatusBarNotification("com.music.app", "com.music.app", 1, null, 1000, 0, song,
                Process.myUserHandle(), null, 0L);
        listener.onNotificationPosted(posted, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Song", service.musicText.getText().toString());
        assertTrue(service.notificationView.getHeight() > 0);
        assertEquals("Singer", service.singerName.getText().toString());
        assertEquals(android.view.View.VISIBLE, service.pauseButton.getVisibility());
        // The island records the app whose song it shows under the Island preferences.
        assertEquals("com.music.app", context.getSharedPreferences("Island", 0).getString("lastApp", null));
        // Its removal hides the song again.
        listener.onNotificationRemoved(posted);
        shadowOf(Looper.getMainLooper()).idle();
        // Removal of the same notification hides the whole music layout.
        assertEquals(android.view.View.GONE, service.musicLayout.getVisibility());
        // Stopped, the island follows no more songs.
        island.destroy();
        // After destroy the same post is sent again; the layout staying GONE shows the service no
        // longer reacts to songs.
        listener.onNotificationPosted(posted, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.GONE, service.musicLayout.getVisibility());
    }
}
