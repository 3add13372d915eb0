package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.collection.dalnorio.customview.BackgroundSectionView;
import com.collection.dalnorio.customview.BorderSectionView;
import com.collection.dalnorio.customview.EffectAdjustView;
import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.widgets.ExtraLargeWidget;
import com.collection.widgetbox.widgets.EffectFloatingWindowService;
import com.collection.widgetbox.widgets.ExtremelyLargeWidget;
import com.collection.widgetbox.widgets.FloatingWindowService;
import com.collection.widgetbox.widgets.LargeWidget;
import com.collection.widgetbox.widgets.MaximumWidget;
import com.collection.widgetbox.widgets.MediumWidget;
import com.collection.widgetbox.widgets.NotificationMonitorService;
import com.collection.widgetbox.widgets.SmallWidget;
import com.r.launcher.cool.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.ThemeStubServer;
import unnamed.BorderHolder;
import unnamed.DecorationSectionView;
import unnamed.IconInfo2;
import unnamed.LauncherShortcutView;
import unnamed.WidgetEditConfig;

/**
 * The edit screen a picked widget opens: its category's styles of the widget's size as pages, the
 * sections of the style; the done button saves the style and its settings to the widget, which is
 * drawn in it. Without a widget, the pin answer saves the style to the new widget.
 */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = WidgetBoxScreensTest.serve();
    }

    @After
    public void stopServer() throws Exception {
        WidgetBoxScreensTest.stop(server);
        unnamed.PhotoSettings.SELECTED_PHOTO_PATH_KEY = "selected_photo_path_def";
    }

    /** A 2x2 widget's placeholder, the served style at position picked, and its edit screen once the styles are in. */
    static EditActivity editPicked(int[] id, String type) throws Exception {
        return editPicked(SmallWidget.class, id, type);
    }

    /** The same on a new widget of the provider's size. */
    static EditActivity editPicked(Class<? extends AppWidgetProvider> provider, int[] id, String type) throws Exception {
        Intent edit = WidgetBoxScreensTest.pick(WidgetBoxScreensTest.tapPlaceholder(provider, id), type);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        WidgetBoxScreensTest.await(() -> !activity.configs.isEmpty());
        return activity;
    }

    /** The style at position of a new widget's list, saved as it comes: the widget as the host shows it. */
    static View savedAsPicked(Class<? extends AppWidgetProvider> provider, String type) throws Exception {
        return savedAsPicked(provider, type, new int[1]);
    }

    /** The same, the new widget's id in id. */
    static View savedAsPicked(Class<? extends AppWidgetProvider> provider, String type, int[] id) throws Exception {
        Intent edit = WidgetBoxScreensTest.pick(WidgetBoxScreensTest.tapPlaceholder(provider, id), type);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        WidgetBoxScreensTest.await(() -> !activity.configs.isEmpty());
        activity.findViewById(R.id.tv_save).performClick();
        return shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(id[0]);
    }

    /** A super folder picked for a 2x2 widget (its size in the catalogue) is drawn with its forward button and its app slots. */
    @Test
    public void superFolderShowsItsForwardButton() throws Exception {
        View folder = savedAsPicked(SmallWidget.class, "SuperFolder5");
        assertNotNull(((ImageView) folder.findViewById(R.id.tv_forward)).getDrawable());
        // its app slots: the first shows an app (or the empty-slot placeholder)
        assertNotNull(((ImageView) folder.findViewById(R.id.icon_1)).getDrawable());
    }

    /** An app-usage widget with no background picked shows its style's own background. */
    @Test
    public void appUsageShowsItsDefaultBackground() throws Exception {
        View usage = savedAsPicked(SmallWidget.class, "Usage1");
        assertNotNull(((ImageView) usage.findViewById(R.id.iv_bg)).getDrawable());
    }

    @Test
    public void pickedStyleIsSavedToTheTappedWidget() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int[] id = new int[1];
        EditActivity activity = editPicked(id, "CoinToss1");
        // The served games of 2x2: the coin toss, shown, the dice and the digital wheel.
        assertEquals(3, activity.configs.size());
        assertEquals("CoinToss1", ((WidgetEditConfig) activity.configs.get(activity.currentPosition)).type);
        RecyclerView pages = activity.findViewById(R.id.rv_gallery);
        assertEquals(3, pages.getAdapter().getItemCount());

        // The background section's last choice is bg_1.
        shadowOf(Looper.getMainLooper()).idle();
        BackgroundSectionView backgrounds = (BackgroundSectionView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                activity.dynamicFragment.getView()).getChildAt(0)).getChildAt(0);
        backgrounds.recyclerView.scrollToPosition(53);
        shadowOf(Looper.getMainLooper()).idle();
        com.r.launcher.HideAppsTest.touch(backgrounds.recyclerView.findViewHolderForAdapterPosition(53).itemView);
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(activity.isFinishing());

        assertEquals("CoinToss1", EditActivity.getWidgetInfo(context, id[0]).category);
        assertEquals(String.valueOf(id[0]), context.getSharedPreferences("WidgetConfigPreferences", 0).getString("savedWidgetId", ""));
        assertEquals("bg_1", context.getSharedPreferences("widget_data_" + id[0], 0).getString("background", ""));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        WidgetBoxScreensTest.await(() -> widgets.getViewFor(id[0]).findViewById(R.id.coin_text) != null);
        assertEquals("Yes", ((TextView) widgets.getViewFor(id[0]).findViewById(R.id.coin_text)).getText().toString());
        assertNotNull(((ImageView) widgets.getViewFor(id[0]).findViewById(R.id.coin_bg)).getDrawable());
    }

    /**
     * The clock and calendar styles, saved as they come on each size they are served for, are
     * drawn: the 2x2 Clock1 with its own background, the 4x2 Clock7 whose editor page sets its
     * fonts, the 2x2 Clock6 with its date image and the 2x2 Calendar1 with its background; a save
     * says so in words.
     */
    @Test
    public void clockStylesSaveOnEachSize() throws Exception {
        assertNotNull(savedAsPicked(SmallWidget.class, "Clock1").findViewById(R.id.clock_dial_num));
        assertEquals("Widget saved", ShadowToast.getTextOfLatestToast());
        assertNotNull(savedAsPicked(LargeWidget.class, "Clock7").findViewById(R.id.clock_dial_num));
        assertNotNull(((ImageView) savedAsPicked(SmallWidget.class, "Clock6").findViewById(R.id.month_and_month_day_iv)).getDrawable());
        assertNotNull(((ImageView) savedAsPicked(SmallWidget.class, "Calendar1").findViewById(R.id.iv_bg)).getDrawable());
    }

    /** The 4x3 Clock20, whose editor page binds its twelve contact slots (number, avatar, delete button), saves and is drawn. */
    @Test
    public void contactsClockSaves() throws Exception {
        assertNotNull(savedAsPicked(ExtremelyLargeWidget.class, "Clock20").findViewById(R.id.clock_dial_num));
    }

    /** The 4x2 CountDown9 (served after the clock and quote) saves from its editor, with its target-date section, and is drawn with its default photo. */
    @Test
    public void countDownSaves() throws Exception {
        assertNotNull(((ImageView) savedAsPicked(LargeWidget.class, "CountDown9").findViewById(R.id.img_count_down)).getDrawable());
    }

    /** The 4x2 Frame17 (served after the countdown) saves: its editor page frames the default photo with the frame of the picked theme, and the widget shows the framed photo. */
    @Test
    public void photoFrameSaves() throws Exception {
        assertNotNull(((ImageView) savedAsPicked(LargeWidget.class, "Frame17").findViewById(R.id.iv_photo)).getDrawable());
    }

    /** A music style's editor (its page follows the songs the notification listener publishes) saves the style to the widget; closed, its page follows them no more. */
    @Test
    public void musicStyleSaves() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int id = shadowOf(AppWidgetManager.getInstance(context)).createWidget(SmallWidget.class, R.layout.widget_loading);
        org.robolectric.android.controller.ActivityController<EditActivity> editor = Robolectric.buildActivity(EditActivity.class, new Intent(context, EditActivity.class).putExtra("widget_id", id)
                .putExtra("widget_name", "Music").putExtra("widget_size", "2x2").putExtra("CATEGORY", "Music1")).setup();
        EditActivity activity = editor.get();
        WidgetBoxScreensTest.await(() -> !activity.configs.isEmpty());
        TextView song = EditSectionsTest.page(activity).findViewById(R.id.tv_song);
        play("Song");
        assertEquals("Song", song.getText().toString());
        // Swiped by finger two pages on, the page leaves the window; swiped back, the same page comes back into it and follows songs again.
        for (int step : new int[] {1, 1, -1, -1}) {
            swipePages(activity, step);
        }
        assertSame(song, EditSectionsTest.page(activity).findViewById(R.id.tv_song));
        play("Another");
        assertEquals("Another", song.getText().toString());
        activity.findViewById(R.id.tv_save).performClick();
        editor.pause().stop().destroy();
        play("Next song");
        assertEquals("Another", song.getText().toString());
        assertEquals("Music1", EditActivity.getWidgetInfo(context, id).category);
    }

    /** A music widget drawn twice (as each refresh builds it anew) follows the player only in its last drawing: the earlier one hears it no more. */
    @Test
    public void aRedrawnMusicWidgetLeavesItsEarlierDrawing() {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int id = shadowOf(manager).createWidget(LargeWidget.class, R.layout.widget_loading);
        com.collection.widgetbox.widgets.MusicWidget first = new com.collection.widgetbox.widgets.MusicWidget(id, manager, context, "Music1");
        com.collection.widgetbox.widgets.MusicWidget last = new com.collection.widgetbox.widgets.MusicWidget(id, manager, context, "Music1");
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.BooleanSettingListener.getInstance().mediaInfoData.postValue(
                new unnamed.MediaInfo("Song", "Singer", "com.music.app", null, true, android.media.session.PlaybackState.STATE_PLAYING));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(last.playing);
        assertFalse(first.playing);
    }

    /** A player's notification (its own view, so media) with the song's title, handed to the notification listener. */
    private static void play(String title) {
        Context context = RuntimeEnvironment.getApplication();
        android.app.Notification song = new android.app.Notification.Builder(context, "music").setContentTitle(title).setContentText("Singer")
                .setCustomContentView(new android.widget.RemoteViews(context.getPackageName(), R.layout.widget_loading)).build();
        Robolectric.buildService(NotificationMonitorService.class).create().get().onNotificationPosted(new android.service.notification.StatusBarNotification(
                "com.music.app", "com.music.app", 1, null, 1000, 0, song, Process.myUserHandle(), null, 0L));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The 4x6 WidgetSet1, whose editor page fills its date, time-left and RAM views, saves and shows free/total RAM. */
    @Test
    public void widgetSetSaves() throws Exception {
        WidgetBoxFacesTest.memory(8, 3);
        assertEquals("3G/8G", ((TextView) savedAsPicked(MaximumWidget.class, "WidgetSet1").findViewById(R.id.RAM)).getText().toString());
    }

    /**
     * A style saved with no background picked is drawn with its own: the 4x4 shortcuts. A finger on
     * a slot of its editor picks an installed app for it; the widget shows the app in the slot,
     * whose touch starts it.
     */
    @Test
    public void shortcutsSaveWithTheirOwnBackground() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName[] apps = {new ComponentName("com.example.chat", "com.example.chat.Main"), new ComponentName("com.example.maps", "com.example.maps.Main")};
        for (ComponentName app : apps) {
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(app).nonLocalizedLabel = app.getPackageName();
            shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                    ClassParameter.from(Context.class, context), ClassParameter.from(LauncherActivityInfoInternal.class,
                            new LauncherActivityInfoInternal(context.getPackageManager().getActivityInfo(app, 0), null, Process.myUserHandle()))));
        }
        // The editor's app list is static: an earlier test's apps go.
        IconInfo2.pendingIcons.clear();
        IconInfo2.iconCache.clear();
        int[] id = new int[1];
        Intent edit = WidgetBoxScreensTest.pick(WidgetBoxScreensTest.tapPlaceholder(ExtraLargeWidget.class, id), "Shortcut1");
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        WidgetBoxScreensTest.await(() -> !activity.configs.isEmpty() && IconInfo2.pendingIcons.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The editor fills the slots with the apps; the first slot gets the other app.
        String first = context.getSharedPreferences("ShortcutWidget_App_Icons", 0).getString("app_component_1", "");
        ComponentName wanted = apps[0].flattenToString().equals(first) ? apps[1] : apps[0];
        com.r.launcher.HideAppsTest.touch(shortcutView(activity.getWindow().getDecorView()).iconViews[0]);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int row = 0;
        while (!wanted.equals(((IconInfo2) IconInfo2.pendingIcons.get(row)).component)) {
            row++;
        }
        com.r.launcher.HideAppsTest.touch(choices.getChildAt(row));
        com.r.launcher.HideAppsTest.touch(activity.findViewById(R.id.tv_save));

        View widget = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id[0]);
        assertNotNull(((ImageView) widget.findViewById(R.id.iv_bg)).getDrawable());
        assertTrue(((ImageView) widget.findViewById(R.id.icon1)).getDrawable() instanceof BitmapDrawable);
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(widget, new android.view.ViewGroup.LayoutParams(300, 300));
        shadowOf(Looper.getMainLooper()).idle();
        com.r.launcher.HideAppsTest.touch(widget.findViewById(R.id.icon1));
        assertEquals(wanted, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
        IconInfo2.pendingIcons.clear();
        IconInfo2.iconCache.clear();
    }

    /** Effect1 from the placeholder: a finger picks a decoration and turns it, and DONE plays its frames over the screen, each a picture of its own colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void effectDonePlaysTheEffectOverTheScreen() throws Exception {
        EditActivity activity = editPicked(new int[1], "Effect1");
        RecyclerView decorations = EditSectionsTest.section(activity, DecorationSectionView.class).findViewById(R.id.decoration_view);
        com.r.launcher.HideAppsTest.touch(decorations.findViewHolderForAdapterPosition(1).itemView);
        com.r.launcher.HideAppsTest.touch(EditSectionsTest.section(activity, EffectAdjustView.class).findViewById(R.id.rotate_up));
        com.r.launcher.HideAppsTest.touch(activity.findViewById(R.id.tv_save));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(EffectFloatingWindowService.class.getName(), started.getComponent().getClassName());
        EffectFloatingWindowService effect = Robolectric.buildService(EffectFloatingWindowService.class, started).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(effect).isStoppedBySelf());
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(effect.windowManager)).getViews().contains(effect.overlay));
        ViewFlipper frames = (ViewFlipper) effect.effectView;
        assertEquals(15f, frames.getRotation(), 0f);
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int i = 0; i < frames.getChildCount(); i++) {
            android.graphics.Bitmap frame = ((BitmapDrawable) ((ImageView) frames.getChildAt(i)).getDrawable()).getBitmap();
            colours.add(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
        }
        assertEquals(3, frames.getChildCount());
        assertEquals(3, colours.size());
        assertFalse(colours.contains(0));
    }

    /** On Effect1's editor a finger on the effect button starts the effect over the screen, and again stops it; its stop turns the button back. */
    @Test
    public void effectButtonSwitchesTheEffect() throws Exception {
        TextView button = editPicked(new int[1], "Effect1").findViewById(R.id.effect_toggle_button);
        com.r.launcher.HideAppsTest.touch(button);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(EffectFloatingWindowService.class.getName(), started.getComponent().getClassName());
        assertEquals("Turn off", button.getText().toString());
        com.r.launcher.HideAppsTest.touch(button);
        assertEquals(started.getComponent(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent());
        Robolectric.buildService(EffectFloatingWindowService.class, started).create().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Turn on", button.getText().toString());
    }

    /** Island_1 from the placeholder, with the two permissions the island asks for and the snail picked in Effect1's editor (the decoration both share): DONE starts the floating island, whose pill shows and goes when it stops. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void islandDoneStartsTheFloatingIsland() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView decorations = EditSectionsTest.section(editPicked(new int[1], "Effect1"), DecorationSectionView.class).findViewById(R.id.decoration_view);
        com.r.launcher.HideAppsTest.touch(decorations.findViewHolderForAdapterPosition(1).itemView);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // Effect1's own effect service
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + NotificationMonitorService.class.getName());
        EditActivity activity = editPicked(new int[1], "Island_1");
        com.r.launcher.HideAppsTest.touch(activity.findViewById(R.id.tv_save));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingWindowService.class.getName(), started.getComponent().getClassName());
        org.robolectric.android.controller.ServiceController<FloatingWindowService> island = Robolectric.buildService(FloatingWindowService.class, started).create();
        assertTrue(island.get().shapeContainerView.isAttachedToWindow());
        island.destroy();
        assertFalse(island.get().shapeContainerView.isAttachedToWindow());
    }

    private static LauncherShortcutView shortcutView(View view) {
        if (view instanceof LauncherShortcutView) {
            return (LauncherShortcutView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            LauncherShortcutView found = shortcutView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The clock editor's border section shows each border's art once it is decoded off the main thread. */
    @Test
    public void clockEditorShowsBorderPreviews() throws Exception {
        Intent edit = WidgetBoxScreensTest.pick(WidgetBoxScreensTest.tapPlaceholder(LargeWidget.class, new int[1]), "Clock7");
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        WidgetBoxScreensTest.await(() -> !activity.configs.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        BorderSectionView borders = (BorderSectionView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                activity.dynamicFragment.getView()).getChildAt(0)).getChildAt(1);
        ImageView border = ((BorderHolder) borders.recyclerView.findViewHolderForAdapterPosition(0)).getImageView();
        WidgetBoxScreensTest.await(() -> border.getDrawable() instanceof BitmapDrawable);
        assertTrue(border.getDrawable() instanceof BitmapDrawable);
    }

    /** A background of the section's list that has no art of its own still saves on a clock and is drawn. */
    @Test
    public void clockSavesWithAnyListedBackground() throws Exception {
        int[] id = new int[1];
        Intent edit = WidgetBoxScreensTest.pick(WidgetBoxScreensTest.tapPlaceholder(SmallWidget.class, id), "Clock1");
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        WidgetBoxScreensTest.await(() -> !activity.configs.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        BackgroundSectionView backgrounds = (BackgroundSectionView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                activity.dynamicFragment.getView()).getChildAt(0)).getChildAt(0);
        // bg_10
        backgrounds.recyclerView.scrollToPosition(44);
        shadowOf(Looper.getMainLooper()).idle();
        backgrounds.recyclerView.findViewHolderForAdapterPosition(44).itemView.performClick();
        activity.findViewById(R.id.tv_save).performClick();
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("bg_10", context.getSharedPreferences("widget_data_" + id[0], 0).getString("background", ""));
        View clock = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id[0]);
        assertNotNull(clock.findViewById(R.id.clock_dial_num));
    }

    /** The circle battery (Battery_2) saved on a 2x2 widget follows the battery's broadcast. */
    @Test
    public void circleBatteryFollowsTheBattery() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int[] id = new int[1];
        savedAsPicked(SmallWidget.class, "Battery_2", id);
        WidgetBoxFacesTest.charged(55);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        WidgetBoxScreensTest.await(() -> widgets.getViewFor(id[0]).findViewById(R.id.lib_simple_circle_battery_level) != null);
        assertEquals("55%", ((TextView) widgets.getViewFor(id[0]).findViewById(R.id.lib_simple_circle_battery_level)).getText().toString());
    }

    /** Frame1 and Frame6 (2x2) open their editor, whose page shows the default photo inside the frame's ring, and save. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void placeholderMaskFramesSave() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] frames = {"Frame1", "Frame6"};
        int[] arts = {R.drawable.photo_frame_1_1, R.drawable.photo_frame_6_1};
        for (int i = 0; i < frames.length; i++) {
            int[] id = new int[1];
            Intent edit = WidgetBoxScreensTest.pick(WidgetBoxScreensTest.tapPlaceholder(SmallWidget.class, id), frames[i]);
            EditActivity activity = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
            WidgetBoxScreensTest.await(() -> !activity.configs.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            android.graphics.Bitmap shown = ((BitmapDrawable) ((ImageView) ((RecyclerView) activity.findViewById(R.id.rv_gallery))
                    .findViewHolderForAdapterPosition(activity.currentPosition).itemView.findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
            int middle = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            assertTrue(frames[i] + " shows no photo inside its frame", middle >>> 24 == 0xFF
                    && middle != android.graphics.BitmapFactory.decodeResource(context.getResources(), arts[i]).getPixel(0, 0));
            activity.findViewById(R.id.tv_save).performClick();
            assertEquals(frames[i], EditActivity.getWidgetInfo(context, id[0]).category);
        }
    }

    /** A finger on the photo of Frame1's and Frame6's editor page picks a photo, which the crop screen of the frame's mask takes. */
    @Test
    public void fingerOnAFramesPhotoPicksOneForItsCropScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        java.io.File file = new java.io.File(context.getCacheDir(), "picked.png");
        android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.net.Uri photo = android.net.Uri.fromFile(file);
        for (String frame : new String[] {"Frame1", "Frame6"}) {
            EditActivity activity = editPicked(new int[1], frame);
            shadowOf(Looper.getMainLooper()).idle();
            com.r.launcher.HideAppsTest.touch(((RecyclerView) activity.findViewById(R.id.rv_gallery))
                    .findViewHolderForAdapterPosition(activity.currentPosition).itemView.findViewById(R.id.iv_photo));
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(photo));
            Intent crop = shadowOf(activity).getNextStartedActivity();
            assertEquals(frame, crop.getStringExtra("type_frame"));
            com.midelor.photoframe.CropPhotoActivity screen = Robolectric.buildActivity(com.midelor.photoframe.CropPhotoActivity.class, crop).setup().get();
            // It found the frame's mask, and shows the photo.
            assertTrue(!screen.isFinishing() && photo.equals(screen.photoUris.get(0)));
        }
    }

    /** Frame1's editor: photo, picker, crop screen, OK: the page shows the cut photo, and DONE saves it to the widget. */
    @Test @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen, wider than a 600 px frame
    public void aFramesCutPhotoShowsOnItsPageAndIsSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int[] id = new int[1];
        EditActivity activity = editPicked(id, "Frame1");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = activity.findViewById(R.id.rv_gallery);
        cutRed(activity, pages.findViewHolderForAdapterPosition(activity.currentPosition).itemView.findViewById(R.id.iv_photo));
        android.graphics.Bitmap shown = ((BitmapDrawable) ((ImageView) pages.findViewHolderForAdapterPosition(activity.currentPosition)
                .itemView.findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
        // The page shows the crop's file, the one DONE saves to the widget.
        java.io.File cut = new java.io.File(String.valueOf(shadowOf(shown).getCreatedFromPath()));
        assertEquals(context.getFilesDir(), cut.getParentFile());
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals(cut.getName(), unnamed.StringUtils2.getWidgetPreferences(context, id[0], 0, "widget_data_").getString("photo", ""));
    }

    /** A finger on the photo (or slot) of an editor's page, a red photo the screen's size picked, OK on the crop screen. */
    static void cutRed(EditActivity activity, View photo) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        java.io.File file = new java.io.File(context.getCacheDir(), "picked.png");
        android.util.DisplayMetrics screen = context.getResources().getDisplayMetrics();
        android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, android.graphics.Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.r.launcher.HideAppsTest.touch(photo);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        com.midelor.photoframe.CropPhotoActivity crop = Robolectric.buildActivity(com.midelor.photoframe.CropPhotoActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        com.r.launcher.HideAppsTest.touch(crop.findViewById(R.id.action));
    }

    /** The editor that a finger on the widget's face, shown in a 300x300 window, opens, once its styles are in. */
    static EditActivity reopened(int id) throws Exception {
        View face = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id);
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(face, new android.view.ViewGroup.LayoutParams(300, 300));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // a photo picker and crop screen before
        com.r.launcher.HideAppsTest.touch(face);
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        WidgetBoxScreensTest.await(() -> !editor.configs.isEmpty());
        return editor;
    }

    /** Frame18 (4x2, a single photo on the larger preview): photo, picker, crop screen, OK: the page's photo covers the area the default picture had, not the cut's own 101 px in its corner. */
    @Test @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCutPhotoCoversTheLargerPreviewsPhotoArea() throws Exception {
        EditActivity activity = editPicked(LargeWidget.class, new int[1], "Frame18");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = activity.findViewById(R.id.rv_gallery);
        View before = pages.findViewHolderForAdapterPosition(activity.currentPosition).itemView.findViewById(R.id.iv_photo);
        android.graphics.Rect area = new android.graphics.Rect(before.getLeft(), before.getTop(), before.getRight(), before.getBottom());
        cutRed(activity, before);
        shadowOf(Looper.getMainLooper()).idle();
        View after = pages.findViewHolderForAdapterPosition(activity.currentPosition).itemView.findViewById(R.id.iv_photo);
        assertEquals(area, new android.graphics.Rect(after.getLeft(), after.getTop(), after.getRight(), after.getBottom()));
        // the cut is drawn over all of it, into its corners, as the face draws it
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(area.width(), area.height(), android.graphics.Bitmap.Config.ARGB_8888);
        after.draw(new android.graphics.Canvas(drawn));
        assertEquals(android.graphics.Color.RED, drawn.getPixel(area.width() / 20, area.height() / 20));
        assertEquals(android.graphics.Color.RED, drawn.getPixel(area.width() * 19 / 20, area.height() * 19 / 20));
    }

    /** Frame1's photo picked and cut, then the picked photo deleted: Frame6's editor page, which frames the picked photo, and its saved face show the default photo instead. */
    @Test @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aDeletedPickedPhotoLeavesAnotherFrameItsDefault() throws Exception {
        EditActivity first = editPicked(new int[1], "Frame1");
        shadowOf(Looper.getMainLooper()).idle();
        cutRed(first, ((RecyclerView) first.findViewById(R.id.rv_gallery)).findViewHolderForAdapterPosition(first.currentPosition).itemView.findViewById(R.id.iv_photo));
        assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png").delete());
        int[] id = new int[1];
        EditActivity activity = editPicked(id, "Frame6");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) ((RecyclerView) activity.findViewById(R.id.rv_gallery))
                .findViewHolderForAdapterPosition(activity.currentPosition).itemView.findViewById(R.id.iv_photo)).getDrawable());
        activity.findViewById(R.id.tv_save).performClick();
        View face = shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(id[0]);
        assertNotNull(((BitmapDrawable) ((ImageView) face.findViewById(R.id.iv_photo)).getDrawable()).getBitmap());
    }

    /** Frame1 saved with its cut photo as above, its face tapped by a finger, DONE with no change: the face and its settings stay. */
    @Test @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aReopenedFrameKeepsItsPhotoOnDone() throws Exception {
        aFramesCutPhotoShowsOnItsPageAndIsSaved();
        Context context = RuntimeEnvironment.getApplication();
        int id = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, SmallWidget.class))[0];
        java.util.Map<String, ?> saved = new java.util.HashMap<>(unnamed.StringUtils2.getWidgetPreferences(context, id, 0, "widget_data_").getAll());
        View face = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id);
        String shown = shadowOf(((BitmapDrawable) ((ImageView) face.findViewById(R.id.iv_photo)).getDrawable()).getBitmap()).getDescription();
        com.r.launcher.HideAppsTest.touch(reopened(id).findViewById(R.id.tv_save));
        assertEquals(shown, shadowOf(((BitmapDrawable) ((ImageView) face.findViewById(R.id.iv_photo)).getDrawable()).getBitmap()).getDescription());
        assertEquals(saved, unnamed.StringUtils2.getWidgetPreferences(context, id, 0, "widget_data_").getAll());
    }

    /** Frame12 (the four-photo collage) saved with a red photo cut into its last slot, its face tapped by a finger: the page shows the cut there and a picture in every other slot. */
    @Test @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReopenedFrame12ShowsAPictureInEverySlot() throws Exception {
        int[] id = new int[1];
        EditActivity activity = editPicked(id, "Frame12");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = activity.findViewById(R.id.rv_gallery);
        cutRed(activity, ((android.view.ViewGroup) pages.findViewHolderForAdapterPosition(activity.currentPosition).itemView.findViewById(R.id.rl_bg2)).getChildAt(3));
        activity.findViewById(R.id.tv_save).performClick();
        EditActivity editor = reopened(id[0]);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup slots = ((RecyclerView) editor.findViewById(R.id.rv_gallery)).findViewHolderForAdapterPosition(editor.currentPosition).itemView.findViewById(R.id.rl_bg2);
        for (int i = 0; i < 4; i++) {
            android.graphics.drawable.Drawable shown = ((ImageView) slots.getChildAt(i)).getDrawable();
            assertNotNull("slot " + i, shown);
            android.graphics.Bitmap picture = ((BitmapDrawable) shown).getBitmap();
            assertEquals("slot " + i, i == 3, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2) == android.graphics.Color.RED);
        }
    }

    /** Frame17 (4x2, three slots) saved with a red photo cut into slot 0, its face tapped by a finger: the page's frame stands over the slots' 312x150 dp, as on the face, so each slot's top and bottom lie in its window. */
    @Test @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReopenedFrame17sSlotsLieInItsFramesWindow() throws Exception {
        int[] id = new int[1];
        EditActivity activity = editPicked(LargeWidget.class, id, "Frame17");
        shadowOf(Looper.getMainLooper()).idle();
        cutRed(activity, ((android.view.ViewGroup) ((RecyclerView) activity.findViewById(R.id.rv_gallery)).findViewHolderForAdapterPosition(activity.currentPosition).itemView.findViewById(R.id.rl_bg2)).getChildAt(0));
        activity.findViewById(R.id.tv_save).performClick();
        EditActivity editor = reopened(id[0]);
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((RecyclerView) editor.findViewById(R.id.rv_gallery)).findViewHolderForAdapterPosition(editor.currentPosition).itemView;
        View border = page.findViewById(R.id.border_photo);
        android.view.ViewGroup slots = page.findViewById(R.id.rl_bg2);
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(border.getWidth(), border.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        border.draw(new android.graphics.Canvas(frame));
        for (int i = 0; i < slots.getChildCount(); i++) {
            View slot = slots.getChildAt(i);
            int x = slots.getLeft() + slot.getLeft() + slot.getWidth() / 2 - border.getLeft(), y = slots.getTop() + slot.getTop() - border.getTop();
            // the frame is see-through just inside the slot's top and bottom edges
            assertEquals("slot " + i + " top", 0, android.graphics.Color.alpha(frame.getPixel(x, y + slot.getHeight() / 20)));
            assertEquals("slot " + i + " bottom", 0, android.graphics.Color.alpha(frame.getPixel(x, y + slot.getHeight() * 19 / 20)));
        }
    }

    /** Battery_10 picked on a medium-density screen, the battery at 55%: its page shows "55%" at a size to be seen, inside the widget. */
    @Test @org.robolectric.annotation.Config(qualifiers = "mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void battery10sPageShowsItsLevelInsideTheWidget() throws Exception {
        WidgetBoxFacesTest.charged(55);
        View page = EditSectionsTest.page(editPicked(new int[1], "Battery_10"));
        android.view.ViewGroup widget = page.findViewById(R.id.lib_cell_circle_battery_root);
        TextView level = page.findViewById(R.id.black_yellow_battery_percent_tv);
        android.graphics.Rect at = new android.graphics.Rect(0, 0, level.getWidth(), level.getHeight());
        widget.offsetDescendantRectToMyCoords(level, at);
        assertEquals("55%", level.getText().toString());
        assertTrue("level " + at, at.width() >= 8 && at.height() >= 8
                && new android.graphics.Rect(0, 0, widget.getWidth(), widget.getHeight()).contains(at));
    }

    /** Frame1 with its red photo cut, a finger on no lamination, then lamination 1, 2 and 3 in turn, DONE each time: the face, drawn 300x300, shows as much of the photo with a lamination as without, tinted by each lamination's own colour. */
    @Test @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLaminationTintsTheFramesPhoto() throws Exception {
        int[] id = new int[1];
        EditActivity activity = editPicked(id, "Frame1");
        cutRedOnPage(activity);
        java.util.Set<Integer> tints = new java.util.HashSet<>();
        int bare = 0;
        for (int i = 0; i <= 3; i++) {
            touchLamination(activity, i);
            com.r.launcher.HideAppsTest.touch(activity.findViewById(R.id.tv_save));
            android.graphics.Bitmap drawn = drawn(shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(id[0]), 300, 300);
            int reddish = reddish(drawn);
            bare = i == 0 ? reddish : bare;
            assertEquals("lamination " + i, bare, reddish);
            tints.add(drawn.getPixel(150, 150));
        }
        assertEquals(4, tints.size());
    }

    /** The photo of the editor's page shown, picked and cut red (as cutRed does). */
    static void cutRedOnPage(EditActivity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        cutRed(activity, ((RecyclerView) activity.findViewById(R.id.rv_gallery)).findViewHolderForAdapterPosition(activity.currentPosition).itemView.findViewById(R.id.iv_photo));
    }

    /** A finger on the lamination row's entry i (0: none). */
    static void touchLamination(EditActivity activity, int i) {
        RecyclerView laminations = EditSectionsTest.section(activity, com.collection.dalnorio.customview.LaminationSectionView.class).recyclerView;
        com.r.launcher.HideAppsTest.touch(((BorderHolder) laminations.findViewHolderForAdapterPosition(i)).getImageView());
    }

    /** The face as the host draws it in a width x height window. */
    static android.graphics.Bitmap drawn(View face, int width, int height) {
        face.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        face.layout(0, 0, width, height);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        face.draw(new android.graphics.Canvas(drawn));
        return drawn;
    }

    /** How many of the picture's pixels are reddish: the red photo's, bare or under a film. */
    static int reddish(android.graphics.Bitmap drawn) {
        int reddish = 0;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                int c = drawn.getPixel(x, y);
                reddish += android.graphics.Color.red(c) > 2 * Math.max(android.graphics.Color.green(c), android.graphics.Color.blue(c)) ? 1 : 0;
            }
        }
        return reddish;
    }

    /** Frame16 (4x2) with its red photo cut, a finger on border 2 and lamination 3, DONE: the face, drawn 600x300, shows the photo through the border, over most of its photo's place. */
    @Test @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBorderShowsTheFramesPhotoInside() throws Exception {
        int[] id = new int[1];
        EditActivity activity = editPicked(LargeWidget.class, id, "Frame16");
        cutRedOnPage(activity);
        com.r.launcher.HideAppsTest.touch(((BorderHolder) EditSectionsTest.section(activity, BorderSectionView.class).recyclerView.findViewHolderForAdapterPosition(2)).getImageView());
        touchLamination(activity, 3);
        com.r.launcher.HideAppsTest.touch(activity.findViewById(R.id.tv_save));
        View face = shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(id[0]);
        int reddish = reddish(drawn(face, 600, 300));
        View photo = face.findViewById(R.id.iv_photo);
        assertTrue(reddish + " of " + photo.getWidth() * photo.getHeight(), reddish > photo.getWidth() * photo.getHeight() / 2);
    }

    /** Frame1 with its red photo cut and lamination 3 saved, its face tapped by a finger, no lamination touched, DONE: the face, drawn 300x300, shows the photo bare again. */
    @Test @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noLaminationTakesTheFilmOffTheFace() throws Exception {
        int[] id = new int[1];
        EditActivity activity = editPicked(id, "Frame1");
        cutRedOnPage(activity);
        touchLamination(activity, 3);
        com.r.launcher.HideAppsTest.touch(activity.findViewById(R.id.tv_save));
        activity = reopened(id[0]);
        touchLamination(activity, 0);
        com.r.launcher.HideAppsTest.touch(activity.findViewById(R.id.tv_save));
        View face = shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(id[0]);
        assertEquals(Integer.toHexString(android.graphics.Color.RED), Integer.toHexString(drawn(face, 300, 300).getPixel(150, 150)));
    }

    /** Frame16 (4x2) with its red photo cut, a finger on border 2: the editor's page draws the border's ring around the photo, over the whole page, as the face does. */
    @Test @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBorderShowsOnTheFramesPage() throws Exception {
        EditActivity activity = editPicked(LargeWidget.class, new int[1], "Frame16");
        cutRedOnPage(activity);
        com.r.launcher.HideAppsTest.touch(((BorderHolder) EditSectionsTest.section(activity, BorderSectionView.class).recyclerView.findViewHolderForAdapterPosition(2)).getImageView());
        View page = ((RecyclerView) activity.findViewById(R.id.rv_gallery)).findViewHolderForAdapterPosition(activity.currentPosition).itemView;
        View frame = (View) page.findViewById(R.id.iv_photo).getParent(), border = page.findViewById(R.id.border_photo);
        assertEquals(frame.getWidth() + "x" + frame.getHeight(), border.getWidth() + "x" + border.getHeight());
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        frame.draw(new android.graphics.Canvas(drawn));
        android.graphics.Bitmap ring = android.graphics.BitmapFactory.decodeResource(activity.getResources(), R.drawable.border_2medium);
        assertEquals(Integer.toHexString(ring.getPixel(0, ring.getHeight() / 2)), Integer.toHexString(drawn.getPixel(0, drawn.getHeight() / 2)));
    }

    /** Frame1 saved with bg_48, its face tapped by a finger, background 0 (none) touched, DONE: the face, drawn 300x300, has nothing left at its top edge, where bg_48 was. */
    @Test @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noBackgroundTakesTheOldOneOffTheFace() throws Exception {
        int[] id = new int[1];
        EditActivity activity = editPicked(id, "Frame1");
        touchBackground(activity, 53 - 48 + 1);
        com.r.launcher.HideAppsTest.touch(activity.findViewById(R.id.tv_save));
        View face = shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(id[0]);
        assertTrue(drawn(face, 300, 300).getPixel(150, 2) != 0);
        activity = reopened(id[0]);
        touchBackground(activity, 0);
        com.r.launcher.HideAppsTest.touch(activity.findViewById(R.id.tv_save));
        assertEquals(0, drawn(face, 300, 300).getPixel(150, 2));
    }

    /** Frame1 saved, its face tapped by a finger, a background tile touched: the editor's page shows it at once. */
    @Test
    public void aPickedBackgroundShowsOnTheFramesPage() throws Exception {
        int[] id = new int[1];
        savedAsPicked(SmallWidget.class, "Frame1", id);
        EditActivity activity = reopened(id[0]);
        touchBackground(activity, 7);
        View page = ((RecyclerView) activity.findViewById(R.id.rv_gallery)).findViewHolderForAdapterPosition(activity.currentPosition).itemView;
        assertNotNull(((ImageView) page.findViewById(R.id.iv_bg)).getDrawable());
    }

    /** A finger on the background grid's entry i (0: none, then bg_53 down to bg_1). */
    static void touchBackground(EditActivity activity, int i) {
        RecyclerView backgrounds = EditSectionsTest.section(activity, BackgroundSectionView.class).recyclerView;
        backgrounds.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        com.r.launcher.HideAppsTest.touch(backgrounds.findViewHolderForAdapterPosition(i).itemView);
    }

    /**
     * A saved photo frame (2x2 or 4x2: the collage Frame12, single photos, the multi-photo Frame17, 21, 25 and 26), tapped:
     * its photo (on the multi-photo ones the last slot, the one on top, not the first), picker, crop screen, OK: that photo of the page
     * shows the red photo picked, and after DONE the widget shows it in the same place.
     */
    @Test @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aSavedFrameShowsItsCutPhoto() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Frame17 last: the slot it records is in the setting Frame26 reads
        String[] frames = "Frame12,Frame14,Frame15,Frame19,Frame21,Frame25,Frame26,Frame17".split(",");
        java.util.List<String> wide = java.util.List.of("Frame17", "Frame19", "Frame21", "Frame25", "Frame26");
        for (int i = 0; i < frames.length; i++) {
            int[] id = new int[1];
            savedAsPicked(wide.contains(frames[i]) ? LargeWidget.class : SmallWidget.class, frames[i], id).findViewById(R.id.rl_bg).performClick();
            EditActivity activity = Robolectric.buildActivity(EditActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            WidgetBoxScreensTest.await(() -> !activity.configs.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            View page = ((RecyclerView) activity.findViewById(R.id.rv_gallery)).findViewHolderForAdapterPosition(activity.currentPosition).itemView;
            // The multi-photo frames' photos are their slots (Frame21's third lies over its second), Frame14's its one photo.
            android.view.ViewGroup slots = page.findViewById(R.id.rl_bg2);
            ImageView photo = slots.getChildCount() > 1 ? (ImageView) slots.getChildAt(slots.getChildCount() - 1) : page.findViewById(R.id.iv_photo);
            cutRed(activity, photo);
            android.graphics.Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
            assertEquals(frames[i], android.graphics.Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
            activity.findViewById(R.id.tv_save).performClick();
            android.graphics.Bitmap face = ((BitmapDrawable) ((ImageView) shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id[0])
                    .findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
            // the face's middle, or the slot's: the page lays the slots on a preview 150 dp high, the face is that preview drawn
            float scale = photo.getParent() == slots ? face.getHeight() / (150 * context.getResources().getDisplayMetrics().density) : 0;
            int x = scale > 0 ? (int) ((photo.getLeft() + photo.getWidth() / 2) * scale) : face.getWidth() / 2;
            int y = scale > 0 ? (int) ((photo.getTop() + photo.getHeight() / 2) * scale) : face.getHeight() / 2;
            assertEquals(frames[i], android.graphics.Color.RED, face.getPixel(x, y));
        }
    }

    /** Frame1, Frame6, CountDown1 and CountDown9 saved in turn: a finger on each (in a window, as a host shows it) opens the editor on that widget and style. */
    @Test
    public void tapOnASavedFrameOrCountDownOpensItsEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] styles = {"Frame1", "Frame6", "CountDown1", "CountDown9"};
        int[][] ids = new int[styles.length][1];
        for (int i = 0; i < styles.length; i++) {
            savedAsPicked(i < 3 ? SmallWidget.class : LargeWidget.class, styles[i], ids[i]);
        }
        for (int i = 0; i < styles.length; i++) {
            String style = styles[i];
            int[] id = ids[i];
            View face = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id[0]);
            context.getSystemService(android.view.WindowManager.class).addView(face, new android.view.WindowManager.LayoutParams(600, 600));
            shadowOf(Looper.getMainLooper()).idle();
            com.r.launcher.HideAppsTest.touch(face.findViewById(R.id.rl_bg));
            Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            android.content.pm.ResolveInfo opens = context.getPackageManager().resolveActivity(tap, 0);
            assertEquals(style, EditActivity.class.getName(), opens == null ? null : opens.activityInfo.name);
            EditActivity editor = Robolectric.buildActivity(EditActivity.class, tap).setup().get();
            WidgetBoxScreensTest.await(() -> !editor.configs.isEmpty());
            assertEquals(id[0], editor.appWidgetId);
            assertEquals(style, ((WidgetEditConfig) editor.configs.get(editor.currentPosition)).type);
        }
    }

    /**
     * On home, edit mode's "System widgets", the widget box's 2x2 provider picked (the system binds the id, sends the
     * provider its update and answers OK), a finger on its placeholder, Frame1 and DONE: after a restart home draws the
     * widget's face again, and a finger on it opens its editor.
     */
    @Test @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void widgetBoxWidgetPlacedOnHomeIsDrawnAfterRestart() throws Exception {
        com.r.launcher.Launcher home = com.r.launcher.LauncherStartTest.startHome();
        AppWidgetManager manager = AppWidgetManager.getInstance(home);
        shadowOf(home.appWidgetHost).setAppWidgetIdToAllocate(7);
        com.r.launcher.EditModeWidgetsTest.tapInPanel(home, "other", -1000, null);
        Intent pick = shadowOf(home).getNextStartedActivity();
        android.appwidget.AppWidgetProviderInfo info = new android.appwidget.AppWidgetProviderInfo();
        info.provider = new ComponentName(home, SmallWidget.class);
        info.minWidth = info.minHeight = (int) (110 * home.getResources().getDisplayMetrics().density);
        shadowOf(manager).addInstalledProvider(info);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        manager.bindAppWidgetIdIfAllowed(7, info.provider);
        new SmallWidget().onReceive(home, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{7}));
        WidgetBoxScreensTest.await(() -> shadowOf(manager).getViewFor(7) != null && shadowOf(manager).getViewFor(7).findViewById(R.id.widget_container) != null);
        shadowOf(home).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));
        home.getOnBackPressedDispatcher().onBackPressed(); // edit mode closes
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        unnamed.ItemInfo2 at = home.addItemInfo;
        // home's view of the widget on page 1, given the widget's last face as the system gives a host's view
        java.util.function.Function<com.r.launcher.Launcher, View> face = launcher -> {
            launcher.workspace.setCurrentPage(1);
            View placed = launcher.workspace.getScreenWithId(at.screenId).getChildAt(at.cellX, at.cellY);
            Object widget = ((java.util.Map<?, ?>) ReflectionHelpers.getField(shadowOf(manager), "widgetInfos")).get(7);
            ((android.appwidget.AppWidgetHostView) placed).updateAppWidget(ReflectionHelpers.getField(widget, "lastRemoteViews"));
            shadowOf(Looper.getMainLooper()).idle();
            return placed;
        };
        com.r.launcher.HideAppsTest.touch(face.apply(home));
        Intent edit = WidgetBoxScreensTest.pick(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "Frame1");
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        WidgetBoxScreensTest.await(() -> !editor.configs.isEmpty());
        editor.findViewById(R.id.tv_save).performClick();

        View restarted = face.apply(com.r.launcher.LauncherStartTest.openHome());
        assertTrue(restarted.findViewById(R.id.rl_bg).isShown() && restarted.findViewById(R.id.rl_bg).getWidth() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.r.launcher.HideAppsTest.touch(restarted);
        EditActivity reopened = Robolectric.buildActivity(EditActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        WidgetBoxScreensTest.await(() -> !reopened.configs.isEmpty());
        assertEquals(7, reopened.appWidgetId);
        assertEquals("Frame1", ((WidgetEditConfig) reopened.configs.get(reopened.currentPosition)).type);
    }

    /**
     * Every served style's editor opens from a new widget's placeholder of its size on the style's
     * page; a finger swipes it to the page before it and back, then on to the page after it (the 4x6
     * WidgetSet1 on to WidgetSet2), whose style DONE saves to the widget.
     */
    @Test
    public void everyServedStyleSwipesToItsNeighboursAndSaves() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetBoxFacesTest.memory(8, 3);
        // The device's battery state, which a device always has.
        WidgetBoxFacesTest.charged(55);
        // A finger puts the windows in touch mode, where no view of a page takes the focus and scrolls the pages to itself.
        com.r.launcher.EditModeWidgetsTest.touchMode();
        java.util.Map<String, Intent> selects = new java.util.HashMap<>();
        java.util.Map<String, Integer> ids = new java.util.HashMap<>();
        for (String size : WidgetBoxScreensTest.PROVIDERS.keySet()) {
            int[] id = new int[1];
            selects.put(size, WidgetBoxScreensTest.tapPlaceholder(WidgetBoxScreensTest.PROVIDERS.get(size), id));
            ids.put(size, id[0]);
        }
        for (String[] style : ThemeStubServer.WIDGETS) {
            EditActivity activity = Robolectric.buildActivity(EditActivity.class, WidgetBoxScreensTest.pick(selects.get(style[3]), style[0])).setup().get();
            WidgetBoxScreensTest.await(() -> !activity.configs.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            int shown = activity.currentPosition;
            assertEquals(style[0], ((WidgetEditConfig) activity.configs.get(shown)).type);
            if (shown > 0) {
                swipePages(activity, -1);
                assertEquals(style[0], shown - 1, activity.currentPosition);
                swipePages(activity, 1);
            }
            if (shown + 1 < activity.configs.size()) {
                swipePages(activity, 1);
                shown++;
            }
            assertEquals(style[0], shown, activity.currentPosition);
            activity.findViewById(R.id.tv_save).performClick();
            assertEquals(((WidgetEditConfig) activity.configs.get(shown)).type, EditActivity.getWidgetInfo(context, ids.get(style[3])).category);
        }
    }

    /** A finger flicks the editor's pages by 0.4 of the page shown: leftwards to the next page (step 1), rightwards to the one before (-1). */
    private static void swipePages(EditActivity activity, int step) {
        RecyclerView pages = activity.findViewById(R.id.rv_gallery);
        int[] at = new int[2];
        pages.getLocationInWindow(at);
        float half = pages.getLayoutManager().findViewByPosition(activity.currentPosition).getWidth() * 0.2f * step;
        float y = at[1] + pages.getHeight() / 2f, from = at[0] + pages.getWidth() / 2f + half, to = from - 2 * half;
        View root = pages.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, i * 30, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, to, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void doneWithoutWidgetPinsOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, new Intent(context, EditActivity.class)
                .putExtra("widget_name", "Quote").putExtra("widget_size", "3x3").putExtra("CATEGORY", "Quote1")).setup().get();
        WidgetBoxScreensTest.await(() -> !activity.configs.isEmpty());
        activity.findViewById(R.id.tv_save).performClick();
        WidgetBoxScreensTest.await(activity::isFinishing);
        int[] pinned = manager.getAppWidgetIds(new ComponentName(context, MediumWidget.class));
        assertEquals(1, pinned.length);
        assertEquals("Quote1", EditActivity.getWidgetInfo(context, pinned[0]).category);
    }

    /** On the brands whose launcher answers a pin with the new widget's options, that answer saves the style there. */
    @Test
    public void optionsAnswerSavesWidget() throws Exception {
        ShadowBuild.setBrand("Xiaomi");
        Context context = RuntimeEnvironment.getApplication();
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, new Intent(context, EditActivity.class)
                .putExtra("widget_name", "Quote").putExtra("widget_size", "3x3").putExtra("CATEGORY", "Quote1")).setup().get();
        WidgetBoxScreensTest.await(() -> !activity.configs.isEmpty());
        int id = shadowOf(AppWidgetManager.getInstance(context)).createWidget(MediumWidget.class, R.layout.widget_loading);
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .setComponent(new ComponentName(context, MediumWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, new Bundle()));
        WidgetBoxScreensTest.await(activity::isFinishing);
        assertEquals("Quote1", EditActivity.getWidgetInfo(context, id).category);
    }

    /** On a slow device, Back pressed while the editor's background tiles still load, one of them already at the tiles' cache: once the loads run, they end without an error. */
    @Test
    public void backWhileBackgroundTilesLoad() throws Exception {
        java.util.List<Runnable> loads = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(loads::add);
        Intent edit = WidgetBoxScreensTest.pick(WidgetBoxScreensTest.tapPlaceholder(SmallWidget.class, new int[1]), "Calendar1");
        org.robolectric.android.controller.ActivityController<EditActivity> editor = Robolectric.buildActivity(EditActivity.class, edit).setup();
        WidgetBoxScreensTest.await(() -> !editor.get().configs.isEmpty());
        assertFalse(loads.isEmpty());
        java.util.concurrent.FutureTask<Void> first = new java.util.concurrent.FutureTask<>(loads.remove(0), null);
        Thread thread = new Thread(first);
        synchronized (EditSectionsTest.section(editor.get(), BackgroundSectionView.class).bitmapCache) {
            thread.start(); // the first load waits on the cache, past its check that the cache is there
            WidgetBoxScreensTest.await(() -> thread.getState() == Thread.State.BLOCKED);
            View decor = editor.get().getWindow().getDecorView();
            decor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            decor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            assertTrue(editor.get().isFinishing());
            editor.pause().stop().destroy();
        }
        first.get();
        loads.forEach(Runnable::run);
    }

    /** X-Panel8's page in the editor shows whether Bluetooth is on, as the saved widget does. */
    @Test
    public void panel8PageShowsBluetooth() throws Exception {
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        int[] id = new int[1];
        EditActivity activity = editPicked(id, "X-Panel8");
        RecyclerView pages = activity.findViewById(R.id.rv_gallery);
        WidgetBoxScreensTest.await(() -> pages.getLayoutManager().findViewByPosition(activity.currentPosition) != null);
        ImageView bluetooth = pages.getLayoutManager().findViewByPosition(activity.currentPosition).findViewById(R.id.bluetooth_switch);
        assertNotNull("X-Panel8 shows no Bluetooth state", bluetooth.getDrawable());
        assertEquals(R.drawable.x_panel_8_bluetooth_on, shadowOf(bluetooth.getDrawable()).getCreatedFromResId());
    }
}
