/*
 * Stores a FontEntry's preference string under the theme font key, then asks ThemeFontLoader to
 * turn it back into a Typeface. A system SERIF entry in BOLD must come back as a typeface with the
 * bold style. The system DEFAULT entry in NORMAL must give no typeface at all, which leaves views
 * on their own font.
 */
package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.FontEntry;
import unnamed.ThemeFontLoader;

/** The font picked in the theme settings is stored in the form the theme's font loader reads. */
@RunWith(RobolectricTestRunner.class)

public class FontSettingTest {

    @Test
    public void aPickedSystemFontIsReadBackWithItsStyle() {
        Context context = RuntimeEnvironment.getApplication();
        // The entry is the system family with SERIF and BOLD; getPrefValue gives the string form
        // that the loader parses.
        FontEntry serifBold = new FontEntry(null, "system", null, "SERIF", "BOLD");
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_theme_select_font", serifBold.getPrefValue()).commit();

        Typeface typeface = ThemeFontLoader.loadTypeface(context);

        assertNotNull(typeface);
        assertEquals(Typeface.BOLD, typeface.getStyle());
    }

    @Test
    public void theDefaultFontLeavesTheSystemTypeface() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_theme_select_font", new FontEntry(null, "system", null, "DEFAULT", "NORMAL").getPrefValue()).commit();

        // Null here means the loader sets nothing for the default font.
        assertNull(ThemeFontLoader.loadTypeface(context));
    }
}
