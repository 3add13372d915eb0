/*
 * Starts home, opens the settings from the long-press menu and changes icon, text and font
 * settings through their own dialogs, then checks the first dock icon. These changes reach the
 * icons asynchronously. dockIconOnceItShows therefore keeps running the main looper until the icon
 * shows the expected state, and only then are the values asserted. Sizes are compared with the
 * launcher's DeviceProfile2, so the icon bounds, the profile and the settings must agree. The
 * other settings tests also use openSettings to reach a page.
 */
package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.SettingsActivity;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.DeviceProfile2;

/** Icon size, label size, hidden labels and the font chosen in the settings are what the home screen's icons show. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsPagesXmlTest.NoWallpaperManager.class)
public class HomeIconSettingsTest {

    /** The settings as home's long-press menu opens them, on the page of the main page's entry key (null: the main page). */
    public static PreferenceFragment openSettings(Launcher launcher, String key) {
        // Row 1 of the home options menu is taken as the settings entry.
        launcher.showHomeOptions(launcher.workspace.getCurrentDropLayout()).getChildAt(1).performClick(); // settings
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        FragmentManager fm = settings.getFragmentManager();
        // The main page and any sub page share this tag; opening a sub page replaces the fragment,
        // so the tag is looked up again after the transaction.
        PreferenceFragment main = (PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT");
        if (key != null) {
            main.onPreferenceTreeClick(main.getPreferenceScreen(), main.findPreference(key));
            // Without running the pending transaction, the lookup below would still return the
            // main page.
            fm.executePendingTransactions();
        }
        return (PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT");
    }

    /** Opens a size entry's dialog, moves its seek bar and confirms. */
    private static void setSize(Preference entry, int progress) {
        // The entry's own click listener opens the dialog, the same path a tap takes.
        entry.getOnPreferenceClickListener().onPreferenceClick(entry);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.drawerIconSizeseekBar)).setProgress(progress);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The first dock icon once the home screen shows what the test waits for. */
    private static TextView dockIconOnceItShows(Launcher launcher, Predicate<TextView> shown) throws Exception {
        // Polls up to 1000 times, 20 ms apart, so for about 20 seconds at most; each round idles
        // the main looper so posted updates to the icon run. If the condition never holds, the
        // icon is returned anyway and the caller's assertion fails.
        for (int i = 0; i < 1000 && !shown.test((TextView) launcher.hotseat.getChildAt(0)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (TextView) launcher.hotseat.getChildAt(0);
    }

    private static DeviceProfile2 profile(Launcher launcher) {
        return (DeviceProfile2) launcher.appState.profileHolder.profile;
    }

    @Test
    public void themeIconAndTextSizesReachTheHomeIcons() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        TextView before = (TextView) launcher.hotseat.getChildAt(0);
        // Index 1 of the compound drawables is the top one, the icon drawn above the label.
        int iconBefore = before.getCompoundDrawables()[1].getBounds().width();
        assertEquals(profile(launcher).iconPixelSize, iconBefore);
        float textBefore = before.getTextSize();

        PreferenceFragment theme = openSettings(launcher, "theme");
        setSize(theme.findPreference("pref_icon_scale"), 20); // 70%
        setSize(theme.findPreference("pref_theme_all_text_size"), 150); // 150%

        // Waits on the text size, the change made last; for example, a 42 px label must reach 63
        // px within 0.5 px.
        TextView after = dockIconOnceItShows(launcher, v -> Math.abs(v.getTextSize() - textBefore * 1.5f) < 0.5f);
        assertEquals(textBefore * 1.5f, after.getTextSize(), 0.5f);
        int iconAfter = after.getCompoundDrawables()[1].getBounds().width();
        assertEquals(profile(launcher).iconPixelSize, iconAfter);
        // With the 70% scale the icon must shrink below three quarters of its old width; for
        // example, 100 px down to 70 px passes against the 75 px limit.
        assertTrue(iconBefore + " -> " + iconAfter, iconAfter < iconBefore * 0.75f);
    }

    @Test
    public void desktopTextSizeZeroHidesTheHomeLabels() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // Labels show at first, with a text colour other than 0.
        assertTrue(((TextView) launcher.hotseat.getChildAt(0)).getCurrentTextColor() != 0);

        // Size 0 is expected to hide the labels by setting their colour to 0 rather than by
        // removing the text.
        setSize(openSettings(launcher, "desktop").findPreference("pref_desktop_text_size"), 0);

        assertEquals(0, dockIconOnceItShows(launcher, v -> v.getCurrentTextColor() == 0).getCurrentTextColor());
    }

    @Test
    public void pickedFontIsTheHomeLabelsFont() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        Preference font = openSettings(launcher, "theme").findPreference("pref_theme_select_font");
        // The preference's onClick is called directly to open its list dialog.
        ReflectionHelpers.callInstanceMethod(font, "onClick");
        // system fonts: DEFAULT, MONOSPACE, SERIF, each NORMAL, BOLD, ITALIC, BOLD_ITALIC
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 9, 9); // SERIF BOLD

        // Item 9 counts past two families of four styles (8 items) and then SERIF NORMAL, landing
        // on SERIF BOLD; the wait checks only the bold style, not the family.
        TextView icon = dockIconOnceItShows(launcher, v -> v.getTypeface() != null && v.getTypeface().getStyle() == Typeface.BOLD);
        assertEquals(Typeface.BOLD, icon.getTypeface().getStyle());
    }

    @Test
    public void iconShapeScreenGetsTheProfilesIconSize() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        PreferenceFragment main = openSettings(launcher, null);
        Preference shape = main.findPreference("pref_enable_icon_shape");
        shape.getOnPreferenceClickListener().onPreferenceClick(shape);
        // The click can start other activities first, so intents started on the application are
        // skipped until the icon shape screen's.
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!started.getComponent().getClassName().endsWith(".IconShapeSettingActivity"));
        int size = started.getIntExtra("extra_iconsize", -1);
        // The extra must be the profile's iconSize cut to an int, and it must be positive, so the
        // screen gets a real size.
        assertEquals((int) profile(launcher).iconSize, size);
        assertTrue(size > 0);
    }
}
