/*
 * Installs an icon pack APK from the test resources into the shadow package manager and registers
 * an activity answering "org.adw.launcher.THEMES" for it. The test then selects the pack in the
 * theme store's installed list and leaves the store. It polls the running launcher until Phone's
 * icon turns red, the colour the pack maps it to, and checks that Camera's icon did not. iconColor
 * reads the home screen icon's centre pixel and is also used by EditInfoActivityTest.
 */
package com.welrovan.lib.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/** A theme applied in the theme store (here an installed icon pack) redraws the home screen's icons. */
@RunWith(RobolectricTestRunner.class)
public class ThemeApplyHomeIconsTest {

    /** The centre colour of the icon above the home screen label title (icons of the launcher's 48px size are drawn as they are). */
    public static int iconColor(Launcher launcher, String title) {
        // findViewsWithText matches views whose text contains title, ignoring case; only the first
        // match is read.
        ArrayList<View> found = new ArrayList<>();
        launcher.dragLayer.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // 0 equals neither RED nor GREEN, so callers' polling loops keep waiting instead of
        // failing on a missing view.
        if (found.isEmpty()) {
            return 0; // between two loads
        }
        // Index 1 of the compound drawables is the top one, the icon above the label; a
        // BitmapDrawable is expected there.
        Bitmap icon = ((BitmapDrawable) ((TextView) found.get(0)).getCompoundDrawables()[1]).getBitmap();
        // The centre pixel, for example (24, 24) for a 48x48 icon, is read because icons of that
        // size are drawn without scaling.
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    @Test
    public void appliedIconPackDrawsTheHomeIconItMaps() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // The pack (src/test/resources/iconpack.apk): res/xml/appfilter maps com.example.phone to its red "phone".
        Application app = RuntimeEnvironment.getApplication();
        // Copies the APK to a real file so sourceDir and publicSourceDir can point the package
        // manager at its resources.
        File apk = new File(app.getCacheDir(), "iconpack.apk");
        try (InputStream in = getClass().getResourceAsStream("/iconpack.apk")) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.example.iconpack";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        pi.applicationInfo.sourceDir = pi.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(pi);
        ComponentName apply = new ComponentName(pi.packageName, pi.packageName + ".Apply");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(apply);
        // The launcher lists only packages with an activity for this action as themes, so without
        // the filter the pack would not appear.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(apply, new IntentFilter("org.adw.launcher.THEMES"));

        ThemeTabActivity themes = Robolectric.buildActivity(ThemeTabActivity.class).setup().get();
        // get() fails the test at once if the installed list does not contain the pack.
        ThemeDataBeans pack = themes.installedView.displayItems.stream()
                .filter(t -> pi.packageName.equals(t.mThemePackageName)).findFirst().get();
        themes.installedView.selectTheme(pack);
        themes.onBackPressed();
        // Advances the main looper three seconds so the apply step posted on leaving the store
        // runs.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // Polls for up to about 20 s, 1000 times at 20 ms, because the home icons are redrawn
        // asynchronously.
        for (int i = 0; i < 1000 && iconColor(launcher, "Phone") != Color.RED; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Color.RED, iconColor(launcher, "Phone"));
        assertNotEquals(Color.RED, iconColor(launcher, "Camera"));
    }
}
