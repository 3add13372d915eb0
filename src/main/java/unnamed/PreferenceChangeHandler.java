/*
 * Routes preference changes from several settings screens through one listener: type picks a
 * branch, and target is cast to the object that branch works on, so each pairing of type and
 * target must match or the cast throws ClassCastException. Most branches write a derived
 * preference or refresh a preview, then return true so the preference stores the new value as
 * usual. The color mode branch returns false on every path, so the preference never stores the
 * chosen entry itself; it writes colors through LauncherPrefs and records a mode string instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.palette.graphics.Palette;

import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.cool.R;
import com.r.launcher.setting.DockBgSettingActivity;
import com.r.launcher.setting.SearchStyleActivity;
import com.r.launcher.setting.fragment.ColorModePreFragment;
import com.r.launcher.setting.fragment.DockPreFragment;
import com.r.launcher.setting.fragment.SidebarPreFragment;
import com.r.launcher.setting.sub.HomeReset;

import rounded.corners.roundcorner.MainActivity;

public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {
    /**
     * Selects the branch in onPreferenceChange; any value outside 0 to 8 falls into the sidebar
     * branch.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its runtime class must be the one that branch casts to.
     */
    public final Object target;

    public PreferenceChangeHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        Context context;
    	switch (type) {
            // Drawer slide orientation: the string is written under pref_drawer_slide_orientation
            // first, then the paged view reapplies the orientation and refreshes its layout.
            case 0:
                final AppsCustomizeTabHost host = (AppsCustomizeTabHost) target;
                context = host.getContext();
                DeviceUtils.putStringPref(context, "pref_drawer_slide_orientation", (String) newValue);
                host.contentPagedView.applySlideOrientation();
                host.contentPagedView.refreshLayout();
                return true;
            // Color mode: each value is compared with a localized string resource, so matching
            // follows the current resource text; a non-String value changes nothing and returns
            // false.
            case 1:
                final ColorModePreFragment colorModePreFragment = (ColorModePreFragment) target;
                if (newValue instanceof String) {
                    String value = (String) newValue;
                    // Light mode sets the weather widget, desktop label and search bar colors to
                    // wallpaper_change_dark and also saves the weather color; the drawer label
                    // color is left as it was.
                    if (TextUtils.equals(value, colorModePreFragment.getResources().getString(R.string.color_mode_light))) {
                        LauncherPrefs.setWeatherWidgetColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
                        LauncherPrefs.setDesktopIconLabelColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
                        LauncherPrefs.setSearchBarColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
                        LauncherPrefs.saveWeatherWidgetColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
                        LauncherPrefs.setColorMode(colorModePreFragment.getActivity(), "light");
                        // Selection and summary are set by hand because the false return stops the
                        // framework from applying the value.
                        colorModePreFragment.modePreference.setSelectedValue(value);
                        colorModePreFragment.modePreference.setSummary(value);
                        return false;
                    } else if (TextUtils.equals(value, colorModePreFragment.getResources().getString(R.string.color_mode_dark))) {

                        // Dark mode uses wallpaper_change_light for the weather widget and desktop
                        // labels, a separate search bar resource, and white drawer labels.
                        LauncherPrefs.setWeatherWidgetColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_light));
                        LauncherPrefs.setDesktopIconLabelColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_light));
                        LauncherPrefs.setSearchBarColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_searchbar_light));
                        LauncherPrefs.setDrawerIconLabelColor(colorModePreFragment.getActivity(), Color.WHITE);
                        // With enableHardwareIcon the drawer icon background is forced to black;
                        // commit writes synchronously.
                        if (Utilities.enableHardwareIcon) {
                            PreferenceManager.getDefaultSharedPreferences(colorModePreFragment.getActivity()).edit()
                                    .putInt("pref_drawer_iconbg_color", Color.BLACK).commit();
                        }
                        LauncherPrefs.setColorMode(colorModePreFragment.getActivity(), "dark");
                        colorModePreFragment.modePreference.setSelectedValue(value);
                        colorModePreFragment.modePreference.setSummary(value);
                        return false;
                    } else if (TextUtils.equals(value, colorModePreFragment.getResources().getString(R.string.color_mode_auto))) {
                        // Auto mode sets drawer colors first: with enableHardwareIcon the icon
                        // background becomes white and the labels black, otherwise the labels
                        // become white.
                        if (Utilities.enableHardwareIcon) {
                            PreferenceManager.getDefaultSharedPreferences(colorModePreFragment.getActivity()).edit()
                                    .putInt("pref_drawer_iconbg_color", Color.WHITE).commit();
                            LauncherPrefs.setDrawerIconLabelColor(colorModePreFragment.getActivity(), Color.BLACK);
                        } else {
                            LauncherPrefs.setDrawerIconLabelColor(colorModePreFragment.getActivity(), Color.WHITE);
                        }
                        LauncherPrefs.setColorMode(colorModePreFragment.getActivity(), "auto");
                        colorModePreFragment.modePreference.setSelectedValue(value);
                        colorModePreFragment.modePreference.setSummary(value);
                        // The wallpaper palette decides the remaining colors; if it is null, the
                        // weather, search bar and desktop label colors and the stored wallpaper
                        // lightness keep their previous values.
                        Palette wallpaperColors = WallpaperHelper.getWallpaperPalette(colorModePreFragment.getActivity());
                        if (wallpaperColors != null) {
                            boolean result = WallpaperHelper.isLight(wallpaperColors);
                            // A light wallpaper maps to the wallpaper_change_light resources and a
                            // dark one to wallpaper_change_dark, and the result is stored through
                            // setWallpaperIsLight in both cases.
                            if (result) {
                                LauncherPrefs.setWeatherWidgetColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_light));
                                LauncherPrefs.saveWeatherWidgetColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_light));
                                LauncherPrefs.setSearchBarColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_searchbar_light));
                                LauncherPrefs.setDesktopIconLabelColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_light));
                                LauncherPrefs.setWallpaperIsLight(colorModePreFragment.getActivity(), result);
                            } else {
                                LauncherPrefs.setWeatherWidgetColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
                                LauncherPrefs.saveWeatherWidgetColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
                                LauncherPrefs.setSearchBarColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
                                LauncherPrefs.setDesktopIconLabelColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
                                LauncherPrefs.setWallpaperIsLight(colorModePreFragment.getActivity(), result);
                            }
                        }
                        return false;
                    } else if (TextUtils.equals(value, colorModePreFragment.getResources().getString(R.string.color_mode_white))) {
                        // White mode uses the same wallpaper_change_dark colors as light mode and
                        // also sets white drawer labels, but it does not call
                        // saveWeatherWidgetColor.
                        LauncherPrefs.setSearchBarColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
                        LauncherPrefs.setDesktopIconLabelColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
                        LauncherPrefs.setWeatherWidgetColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
                        LauncherPrefs.setDrawerIconLabelColor(colorModePreFragment.getActivity(), Color.WHITE);
                        LauncherPrefs.setColorMode(colorModePreFragment.getActivity(), "white");
                        colorModePreFragment.modePreference.setSelectedValue(value);
                        colorModePreFragment.modePreference.setSummary(value);
                        return false;
                    } else if (TextUtils.equals(value, colorModePreFragment.getResources().getString(R.string.color_mode_black))) {
                        // Black mode uses the same colors as dark mode but sets black drawer
                        // labels and leaves the icon background untouched.
                        LauncherPrefs.setSearchBarColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_searchbar_light));
                        LauncherPrefs.setDesktopIconLabelColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_light));
                        LauncherPrefs.setWeatherWidgetColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_light));
                        LauncherPrefs.setDrawerIconLabelColor(colorModePreFragment.getActivity(), Color.BLACK);
                        LauncherPrefs.setColorMode(colorModePreFragment.getActivity(), "black");
                        colorModePreFragment.modePreference.setSelectedValue(value);
                        colorModePreFragment.modePreference.setSummary(value);
                        return false;
                    }
                    // A string matching none of the five modes changes nothing.
                    return false;
                }
                return false;
            case 2:
                // newValue must be a non-null Boolean. Switching this preference off also unchecks
                // togglePreference when one exists, and switching it on leaves that preference
                // alone.
                if (!(boolean) newValue) {
                    CommonPrefFragment thiz = (CommonPrefFragment) target;
                	if (thiz.togglePreference != null) {
                        thiz.togglePreference.setChecked(false);
                    }
                }
                return true;
            case 3:
                final DockBgSettingActivity dockBgSettingActivity = (DockBgSettingActivity) target;
                // If the color already matches the one on screen, the method returns without
                // redrawing. The preview is only rebuilt on a real change.
                if (dockBgSettingActivity.backgroundColor == (Integer) newValue) {
                    return true;
                }
                dockBgSettingActivity.backgroundColor = (Integer) newValue;
                // The swatch and the dock drawable are updated for an immediate preview. The
                // activity stores backgroundColor when it is left.
                dockBgSettingActivity.colorIcon.setImageDrawable(new ColorSwatchDrawable(dockBgSettingActivity.getResources(), dockBgSettingActivity.backgroundColor));
                DockBackgroundDrawable dockDrawable = dockBgSettingActivity.dockDrawable;
                // Setting bgColor alone does not repaint; invalidateSelf asks for the drawable to
                // be drawn again.
                dockDrawable.bgColor = dockBgSettingActivity.backgroundColor;
                dockDrawable.invalidateSelf();
                return true;
            case 4:
                // The value is parsed as an integer string, so a non-numeric value throws
                // NumberFormatException; 7 or more resets pref_dock_width_margin to "0", e.g. "8"
                // resets it and "6" leaves it as it is.
                if (Integer.parseInt((String) newValue) >= 7) {
                    DeviceUtils.putStringPref(((DockPreFragment) target).mContext, "pref_dock_width_margin", "0");
                }
                return true;
            case 5:
                final PrefValueHolder valueHolder = (PrefValueHolder) target;
                // Copies the new Boolean into the holder's enabled field, and the true return lets
                // the preference store it as well.
                valueHolder.enabled = (Boolean) newValue;
                return true;
            case 6:
                final MainSettingsFragment mainSettingsFragment = (MainSettingsFragment) target;
                // needsDefaultCheck is raised before HomeReset.reset runs on the fragment's
                // activity; the new value is never inspected, so any change triggers the reset.
                mainSettingsFragment.needsDefaultCheck = true;
                HomeReset.reset(mainSettingsFragment.getActivity());
                return true;
            case 7:
                final MainActivity mainActivity = (MainActivity) target;
                // The stored corner color defaults to black when it is unset, and the write and
                // refresh happen only when the new color differs; e.g. picking black with nothing
                // stored does neither.
                int currentColor = PreferenceManager.getDefaultSharedPreferences(mainActivity.getApplicationContext()).getInt("pref_corner_color", Color.BLACK);
                Integer color = (Integer) newValue;
                if (currentColor != color) {
                    CommonUtils.putIntPref(mainActivity.getApplicationContext(), color, "pref_corner_color");
                    mainActivity.cornerController.refresh(false, false, true);
                }
                return true;
            case 8:
                final SearchStyleActivity searchStyleActivity = (SearchStyleActivity) target;
                // There is no equality check here, so every change replaces the swatch and
                // rebuilds the preview even when the color is unchanged.
                searchStyleActivity.barColor = ((Integer) newValue);
                searchStyleActivity.searchBgColor.setImageDrawable(new ColorSwatchDrawable(searchStyleActivity.getResources(), searchStyleActivity.barColor));
                searchStyleActivity.updatePreview();
                return true;
            default:
                // toString runs before any check, so a null value throws NullPointerException.
                String value = newValue.toString();
                final SidebarPreFragment sidebarPreFragment = (SidebarPreFragment) target;
                String prefer = LauncherPrefs.getSidebarStyle(sidebarPreFragment.mContext);
                // Only a change of style rewrites the sidebar background color: "not full screen"
                // gets its own color resource, and every other style gets the full-screen color.
                if (!TextUtils.equals(value, prefer)) {
                    if (TextUtils.equals(value, "not full screen")) {
                        CommonUtils.putIntPref(sidebarPreFragment.mContext, sidebarPreFragment.getResources().getColor(R.color.sidebar_background_color_not_full_screen), "pref_side_bar_inlauncher_background_color");
                    } else {
                        CommonUtils.putIntPref(sidebarPreFragment.mContext, sidebarPreFragment.getResources().getColor(R.color.sidebar_background_color_full_screen), "pref_side_bar_inlauncher_background_color");
                    }
                }
                return true;
        }
    }
}
