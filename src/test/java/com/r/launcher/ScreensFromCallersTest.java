package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.toolbox.SystemToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Screens opened with the intent (and extras) their callers build: each opens with its content in view,
 * under no action bar of the window (the select library's screens put their own toolbar above it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ScreensFromCallersTest {

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The screen's own layout is shown, below the toolbar where the screen has one. */
    private static void assertContentShows(Activity activity) {
        String name = activity.getClass().getName();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2400);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View own = content.getChildAt(0);
        assertEquals(name, View.VISIBLE, own.getVisibility());
        assertTrue(name, own.getHeight() > 0);
        androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        assertFalse(name, bar instanceof androidx.appcompat.app.WindowDecorActionBar);
        if (activity instanceof com.welrovan.select.activities.BaseCompatActivity) {
            View toolbar = ((com.welrovan.select.activities.BaseCompatActivity) activity).toolbar;
            assertTrue(name, own.getTop() >= toolbar.getBottom());
        }
    }

    /** The shown controls on the screen's own layout. */
    private static List<android.widget.TextView> shownButtons(Activity activity) {
        List<android.widget.TextView> shown = new ArrayList<>();
        ViewGroup own = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < own.getChildCount(); i++) {
            View child = own.getChildAt(i);
            if (child instanceof android.widget.TextView && child.isShown() && child.isClickable()) {
                shown.add((android.widget.TextView) child);
            }
        }
        return shown;
    }

    private static List<String> words(List<android.widget.TextView> views) {
        return views.stream().map(v -> v.getText().toString()).collect(java.util.stream.Collectors.toList());
    }

    private static SettingsActivity settingsFromHome(Launcher launcher) {
        // The home options popup's settings entry.
        launcher.showHomeOptions(launcher.workspace.getCurrentDropLayout()).getChildAt(1).performClick();
        return Robolectric.buildActivity(SettingsActivity.class, next(launcher)).setup().get();
    }

    private static PreferenceFragment page(SettingsActivity settings, String key) {
        android.app.FragmentManager fm = settings.getFragmentManager();
        PreferenceFragment main = (PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT");
        if (key != null) {
            main.onPreferenceTreeClick(main.getPreferenceScreen(), main.findPreference(key));
            fm.executePendingTransactions();
        }
        return (PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT");
    }

    @Test
    public void screensOpenFromTheirCallersWithTheirContentInView() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        List<Intent> intents = new ArrayList<>();

        // The counters page, with the notification listener on: the missed-call counter asks which app stands for it.
        android.provider.Settings.Secure.putString(launcher.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(launcher, com.r.accessibility.NotificationAccessService.class).flattenToString());
        SettingsActivity settings = settingsFromHome(launcher);
        Preference counter = page(settings, "counter").findPreference("pref_more_missed_call_count");
        counter.getOnPreferenceChangeListener().onPreferenceChange(counter, true);
        intents.add(next(settings));

        // The tool box's round-corner entry, and that screen's style and about rows.
        SystemToolsActivity tools = Robolectric.buildActivity(SystemToolsActivity.class).setup().get();
        tools.findViewById(R.id.tool_box_round_corner).performClick();
        Activity corner = open(next(tools));
        assertContentShows(corner);
        corner.findViewById(R.id.corner_style_row).performClick();
        intents.add(next(corner));
        corner.findViewById(R.id.corner_about_row).performClick();
        intents.add(next(corner));

        // As IconEditTask (request 116) opens the icon editor of a desktop icon.
        Bitmap icon = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        com.teldarel.edit.lib.IconEditActivity.sharedIcon = icon;
        intents.add(new Intent().setComponent(new ComponentName(launcher, com.teldarel.edit.lib.IconEditActivity.class))
                .putExtra("componentName", new ComponentName("com.example.maps", "com.example.maps.Main"))
                .putExtra("origin", icon).putExtra("id", 3).putExtra("full_all_space", true));
        // As the theme widgets tab (LambdaDispatcher2 kind 26) opens a widget's preview.
        intents.add(new Intent(launcher, com.welrovan.lib.theme.widget.preview.WidgetPreviewActivity.class)
                .putExtra("extra_widget_entry", "{\"widget_type\":\"clock\",\"widget_name\":\"Clock\"}"));
        // A store theme's preview (no caller in the code starts it).
        com.welrovan.lib.theme.beans.ThemeDataBeans theme = new com.welrovan.lib.theme.beans.ThemeDataBeans();
        theme.mThemeName = "Blue";
        intents.add(new Intent(launcher, com.welrovan.theme.store.ThemePreviewActivity.class).putExtra("theme_data", theme));
        // The settings' test screen (no caller either): its first button shows a Material dialog.
        intents.add(new Intent(launcher, com.r.launcher.setting.TestActivity.class));

        for (Intent intent : intents) {
            assertContentShows(open(intent));
        }
        ShadowDialog.reset();
        ((AppCompatActivity) open(intents.get(intents.size() - 1))).findViewById(R.id.first_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The theme preview shows one button a job: Download for a theme not on the device, Apply for one on it,
        // which applies it and closes.
        assertEquals(List.of("Download"), words(shownButtons(open(intents.get(intents.size() - 2)))));
        new File(com.welrovan.lib.theme.KKStoreTabHostActivity.getThemePath(), "Blue").mkdirs();
        Activity preview = open(intents.get(intents.size() - 2));
        List<android.widget.TextView> shown = shownButtons(preview);
        assertEquals(List.of("Apply"), words(shown));
        HideAppsTest.touch(shown.get(0));
        assertTrue(preview.isFinishing());
        assertEquals("Blue", ((com.welrovan.lib.theme.beans.ThemeDataBeans) unnamed.ThemeBeanRegistry.quaternaryLock.getValue()).mThemeName);

        // As WidgetPhotoController hands a picked photo and the widget's mask to the crop screen: it crops and closes.
        File photo = new File(launcher.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(photo));
        Activity crop = open(new Intent(launcher, com.welrovan.photocrop.PhotoCropActivity.class)
                .putParcelableArrayListExtra("is_select_images_uri", picked).putExtra("mask_file", photo.getAbsolutePath()));
        for (int i = 0; i < 500 && !crop.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(crop.isFinishing());
    }

    /** The settings' icon-shape entry shows the shapes (each once, by name); a tap stores the shape. */
    @Test
    public void iconShapeEntryShowsTheShapes() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        PreferenceFragment main = page(settingsFromHome(launcher), null);
        Preference entry = main.findPreference("pref_enable_icon_shape");
        entry.getOnPreferenceClickListener().onPreferenceClick(entry);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.extra.iconshape.activity.IconShapeSettingActivity.class.getName(), intent.getComponent().getClassName());
        Activity shapes = open(intent);
        android.widget.GridView grid = (android.widget.GridView) ((ViewGroup) ((ViewGroup) shapes.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertTrue(grid.getAdapter().getCount() > 10);
        grid.performItemClick(null, 3, 3);
        assertEquals(((unnamed.IconShape) grid.getAdapter().getItem(3)).name,
                unnamed.PrefsManager.getInstance(shapes).getIconShape(unnamed.PrefsManager.getPrefsName(shapes)));
    }

    /** A tap on the free-style widget in the edit-mode panel shows its styles; a style opens its settings. */
    @Test
    public void freeStyleWidgetShowsItsStylesThenTheirSettings() throws Exception {
        Launcher launcher = com.r.kkwidget.ClockWidgetTest.home();
        for (PagedViewWidget w : EditModeWidgetsTest.widgetsTab(launcher, "other")) {
            if (((unnamed.ItemTag) w.getTag()).widgetItem.appWidgetId == 8091) {
                w.performClick();
            }
        }
        Activity styles = open(next(launcher));
        RecyclerView grid = styles.findViewById(R.id.style_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2400);
        View first = grid.getChildAt(0);
        int screen = styles.getResources().getDisplayMetrics().widthPixels;
        assertEquals((screen - ((unnamed.FreeStyleAdapter) grid.getAdapter()).gridSpacing) / 2, first.getWidth());
        first.performClick();
        Intent settings = next(styles);
        assertEquals(29, settings.getIntExtra("widget_style", -1));
        Activity setting = open(settings);
        assertContentShows(setting);
        // its Change style button opens the style picker again
        android.widget.Button change = setting.findViewById(R.id.change_style);
        assertEquals("Change style", change.getText().toString());
        HideAppsTest.touch(change);
        Intent pick = next(setting);
        assertEquals(com.midelor.freestyle.FreeStyleSelectStyleActivity.class.getName(), pick.getComponent().getClassName());
        // a style picked there (the second, 35) shows on the settings screen, and OK stores it
        org.robolectric.android.controller.ActivityController<com.midelor.freestyle.FreeStyleSelectStyleActivity> picker =
                Robolectric.buildActivity(com.midelor.freestyle.FreeStyleSelectStyleActivity.class, pick);
        shadowOf(picker.get()).setCallingActivity(setting.getComponentName());
        RecyclerView list = picker.setup().get().findViewById(R.id.style_list);
        shadowOf(Looper.getMainLooper()).idle();
        HideAppsTest.touch(list.getChildAt(1));
        assertTrue(picker.get().isFinishing());
        shadowOf(setting).receiveResult(pick, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup shown = setting.findViewById(R.id.free_style_preview);
        assertEquals(unnamed.MiscUtils.INSTANCE.createFreestyleShape(35, setting).getItemCount(), shown.getChildCount());
        HideAppsTest.touch(setting.findViewById(R.id.ok));
        assertEquals(35, setting.getSharedPreferences("free_style_share_pre", 4).getInt(settings.getIntExtra("appWidgetId", -1) + "free_style_style", -1));
    }

    /** The icon studio's home (no caller in the code starts it) binds its layout: the list and its two buttons. */
    @Test
    public void studioHomeBindsItsLayout() throws Exception {
        // Only created: once started, the first list (LambdaDispatcher2 kind 6) casts the root's frame
        // layout params to ConstraintLayout's (left broken by the original).
        com.galnerel.edit.studio.HomeActivity home = Robolectric.buildActivity(com.galnerel.edit.studio.HomeActivity.class).create().get();
        assertTrue(home.binding.optionsList.getAdapter() instanceof unnamed.IconConfigAdapter);
        assertEquals(home.findViewById(R.id.main), home.binding.contentContainer);
        home.binding.negativeButton.performClick();
        assertEquals(com.galnerel.edit.studio.MainActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /** The more page's share entry hands the backup, in the external cache, to other apps through the FileProvider. */
    @Test
    public void backupIsSharedThroughTheFileProvider() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        SettingsActivity settings = settingsFromHome(launcher);
        Preference share = page(settings, "more").findPreference("pref_more_share_backup");
        share.getOnPreferenceClickListener().onPreferenceClick(share);
        Intent chooser = next(settings);
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.r.launcher.cool.fileProvider", uri.getAuthority());
        assertTrue(launcher.getContentResolver().openInputStream(uri).read() >= 0);
        // The image crop (ImageActionClickListener) asks the same provider under the package's ".provider" name.
        File picture = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/p1.png");
        picture.getParentFile().mkdirs();
        picture.createNewFile();
        assertEquals("com.r.launcher.cool.provider", androidx.core.content.FileProvider.getUriForFile(launcher,
                launcher.getPackageName() + ".provider", picture).getAuthority());
    }

    /** A switcher widget placed from the edit-mode panel, dragged to the delete target, leaves the home screen. */
    @Test
    public void switcherWidgetIsRemovedFromTheHomeScreen() throws Exception {
        Launcher launcher = com.r.kkwidget.ClockWidgetTest.home();
        View widget = null;
        for (PagedViewWidget w : EditModeWidgetsTest.widgetsTab(launcher, "other")) {
            unnamed.AppWidgetItem item = ((unnamed.ItemTag) w.getTag()).widgetItem;
            if (item.appWidgetId == 8089) {
                w.performClick();
                widget = item.kkHostView;
            }
        }
        assertTrue(widget.getParent() instanceof CellLayout);
        assertTrue(widget.performLongClick()); // the drag a long press starts
        android.graphics.Rect r = new android.graphics.Rect();
        launcher.dragLayer.getViewRectRelativeToSelf(r, launcher.findViewById(R.id.delete_target_text));
        launcher.dragLayer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(null, widget.getParent());
        assertFalse(widget.isAttachedToWindow());
    }

    /** A store theme's preview draws each sample app from its own plain icon: Phone's is not Message's. */
    @Test
    public void themePreviewSamplesHaveTheirOwnIcons() throws Exception {
        com.welrovan.lib.theme.beans.ThemeDataBeans theme = new com.welrovan.lib.theme.beans.ThemeDataBeans();
        theme.mThemeName = "Blue";
        com.welrovan.theme.store.ThemePreviewActivity preview = (com.welrovan.theme.store.ThemePreviewActivity) open(
                new Intent(RuntimeEnvironment.getApplication(), com.welrovan.theme.store.ThemePreviewActivity.class).putExtra("theme_data", theme));
        for (int i = 0; i < 500 && preview.appItems.size() < 8; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Phone", preview.appItems.get(0).title);
        assertEquals("Message", preview.appItems.get(2).title);
        assertFalse(preview.appItems.get(0).icon.sameAs(preview.appItems.get(2).icon));
    }
}
