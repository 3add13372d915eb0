/*
 * Three Robolectric tests of the customization picker. The first parses a style JSON with Gson,
 * gives its first colour option to a ThemeColorManager, and checks when that option counts as
 * active and how its thumbnail tile is bound. The second applies an icon pack through the picker
 * fragment and reads the pack's name back from the default preferences. The third shows the colour
 * picker dialog, recreates the activity and finds the dialog again by its tag. The first test
 * depends on call order: the themed-icon preference is set only after the first check, so the same
 * option goes from inactive to active.
 */
package com.android.customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;

import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.IconColorOptionBean;
import com.google.gson.Gson;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.android.customization.model.iconpack.IconPack2Option;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.ColorPickerDialogFragment;
import unnamed.IconPackSectionController2;
import unnamed.IconThemePickerFragment;
import unnamed.LauncherWidgetManager;
import unnamed.ThemeColorManager;

/** The icon-colour options of an icon pack style: read from its JSON, stored when applied, known again as active. */
@RunWith(RobolectricTestRunner.class)

public class CustomizationOptionsTest {

    /**
     * The JSON has one back with two mark entries, a stroke with strokeShape true, and one
     * icon_colors entry whose fg holds two colours and whose bg holds one. The assertions below
     * count exactly these.
     */
    private static final String STYLE_JSON = "{\"version\":3,\"iconpack_name\":\"Pastel\","
            + "\"icon_pack_url\":\"http://127.0.0.1/pack/pastel.zip\","
            + "\"icon_backs\":[{\"backTitle\":\"round\",\"iconMarkBean\":{\"data\":[\"b1\",\"b2\"],\"mask\":\"m\"}}],"
            + "\"icon_stroke\":{\"strokeShape\":true,\"strokeColor\":-1},"
            + "\"icon_colors\":[{\"fg\":[{\"colors\":[-16776961,-65536]}],\"bg\":[{\"colors\":[-1]}]}]}";

    @Test
    public void anAppliedIconColourIsActiveOnlyWhileThemedIconsAreOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IconColorOptionBean bean = new Gson().fromJson(STYLE_JSON, IconColorOptionBean.class);
        assertEquals("Pastel", bean.getIconpack_name());
        assertEquals(2, bean.getIcon_backs().get(0).iconMarkBean.data.length);
        assertTrue(bean.getIcon_stroke().strokeShape);
        ColorCustomOption option = bean.getIcon_colors().get(0);
        assertEquals(2, option.getForegroundColors().get(0).getColors().length);

        // Applying stores the option's JSON; the manager reads it back as the colours in use.
        ThemeColorManager manager = new ThemeColorManager(app, null, app.getContentResolver());
        // parseEntry turns the option's own JSON into an entry, and populate loads it as the only
        // entry, so the manager's colours in use are exactly this option's.
        manager.populate(Collections.singletonList(
                manager.parseEntry(option.getJsonPackages(true).toString())));

        // The colours already match, yet the option is not active, because the themed-icon
        // preference has not been set at this point.
        assertFalse(option.isActive(manager));
        // Turning on KEY_THEMED_ICON in the default preferences is the only change before the next
        // check, and it makes the same option active.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(LauncherWidgetManager.KEY_THEMED_ICON, true).commit();
        assertTrue(option.isActive(manager));

        // Another colour is not the one in use.
        ColorCustomOption other = new Gson().fromJson(
                "{\"fg\":[{\"colors\":[-16711936]}],\"bg\":[{\"colors\":[-1]}]}", ColorCustomOption.class);
        // This option has a single fg colour, unlike the populated entry, so it stays inactive
        // even with themed icons on.
        assertFalse(other.isActive(manager));

        // Its tile: white plate, so the stroke ring shows.
        View tile = LayoutInflater.from(app).inflate(option.getLayoutResId(), null);
        option.bindThumbnailTile(tile);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.stroke).getVisibility());
        // With colours present, the tile hides its empty-preview view.
        assertEquals(View.GONE, tile.findViewById(R.id.color_preview_empty).getVisibility());
    }

    @Test
    public void anAppliedIconPackIsStoredUnderItsName() {
        // A bare FragmentActivity hosts the picker. commitNow attaches it at once, so
        // applyIconChanges runs on an attached fragment.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        IconThemePickerFragment picker = new IconThemePickerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(picker, "picker").commitNow();
        // The section controller is replaced with one built from null arguments. Its selection
        // then holds only "Cube 3d", which is what applyIconChanges stores.
        picker.iconPackSection = new IconPackSectionController2(null, null, null);
        picker.iconPackSection.selectedOptions.add(new IconPack2Option("Cube 3d", "", "", R.drawable.theme_cube_3d_default));

        picker.applyIconChanges();

        // The pack is stored by its name under the key "theme_icon_pack" in the default
        // preferences.
        assertEquals("Cube 3d", PreferenceManager.getDefaultSharedPreferences(activity).getString("theme_icon_pack", null));
    }

    @Test
    public void theCustomColourPickerComesBackAfterRotation() {
        // setup takes the activity through create, start and resume, so the dialog can be shown on
        // it.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new ColorPickerDialogFragment(R.layout.color_picker_hue_bottom_layout)
                .show(controller.get().getSupportFragmentManager(), "ColorPickerBottomSheetFragment");
        // show commits the fragment transaction later, so the main looper is idled to run it
        // before the recreate.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity. The check that follows needs the fragment
        // manager to bring the dialog back under the same tag as the same class.
        controller.recreate();

        assertTrue(controller.get().getSupportFragmentManager()
                .findFragmentByTag("ColorPickerBottomSheetFragment") instanceof ColorPickerDialogFragment);
    }
}
