/*
 * Builds the app drawer settings screen from its XML resource, keeps the preferences other
 * listeners need in public fields, and attaches DrawerPreferenceClickListener,
 * DrawerPreferenceChangeListener or SimplePreferenceChangeListener objects told apart by integer
 * codes. Summaries are derived from stored values and the device profile, and several entries are
 * enabled or disabled from the state of others: label color from auto-fit, icon background from
 * blur, menu search position from hide menu. The end of onCreate applies the locked layout to some
 * entries when isCharge is false, and otherwise ties the transition effect to the slide
 * orientation.
 */
package com.r.launcher.setting.fragment;

import android.app.WallpaperManager;
import android.content.Context;
import android.text.TextUtils;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.android.colorpicker.ColorPickerPreference;
import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.CheckBoxPreference;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.launcher.setting.sub.IconListPreference;

import unnamed.DrawerPreferenceChangeListener;
import unnamed.DrawerPreferenceClickListener;
import unnamed.LauncherPrefs;
import unnamed.PreferenceChangeHandler2;
import unnamed.SimplePreferenceChangeListener;

public class DrawerPreFragment extends SettingPreFragment {

	public static final int DEFAULT_VALUE = 0;
	public static final int initMarker = DEFAULT_VALUE;

	/**
	 * The label of a slide orientation value: the entry at the value's place in the values array,
	 * or the value itself when it is not listed.
	 */
	public static String getSlideOrientationSummary(Context context, String value) {
		String[] values = context.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values);
		String[] entries = context.getResources().getStringArray(R.array.pref_drawer_slide_orientation_entries);
		// The loop stops at the shorter array, so a values array longer than the entries array
		// cannot index past the entries.
		for (int i = 0; i < values.length && i < entries.length; i++) {
			if (TextUtils.equals(values[i], value)) {
				return entries[i];
			}
		}
		return value;
	}

	public ColorPickerPreference iconBgColorPref;

	public CheckBoxPreference blurWallpaperPref;

	public Preference iconBgTransparentPref = null;
	public Preference textSizePref = null;
	public Preference iconScalePref = null;

	public Preference gridSizePref = null;

	public Preference landscapeGridSizePref = null;

	public Preference hideAppsPref = null;

	public IconListPreference transitionEffectPref = null;

	public CheckBoxPreference quickAZBarPref = null;

	public Preference foldersPref = null;
	public Preference groupPref = null;

	public ColorPickerPreference iconLabelColorPref = null;

	public CheckBoxPreference iconLabelAutoFitPref = null;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preference_drawer);

		// The portrait and landscape grid entries share one listener class and differ only by code
		// 0 and 1.
		gridSizePref = findPreference("pref_drawer_grid_size");
		if (gridSizePref != null) gridSizePref.setOnPreferenceClickListener(new DrawerGridSizeClickListener(this, 0));

		landscapeGridSizePref = findPreference("pref_drawer_landscape_grid_size");
		if (landscapeGridSizePref != null) landscapeGridSizePref.setOnPreferenceClickListener(new DrawerGridSizeClickListener(this, 1));

		transitionEffectPref = (IconListPreference) findPreference("pref_drawer_transition_effect");

		quickAZBarPref = (CheckBoxPreference) findPreference("pref_drawer_enable_quick_A_Z_bar");
		if (quickAZBarPref != null) {
			quickAZBarPref.setOnPreferenceChangeListener(new SimplePreferenceChangeListener(2));
		}

		Preference pref = findPreference("pref_drawer_enable_app_suggestions");
		if (pref != null) {
			pref.setOnPreferenceChangeListener(new SimplePreferenceChangeListener(3));
		}

		pref = findPreference("pref_apps_sort_new_second");
		if (pref != null) pref.setOnPreferenceChangeListener(new SimplePreferenceChangeListener(4));

		foldersPref = findPreference("pref_drawer_folders");
		if (foldersPref != null) foldersPref.setOnPreferenceClickListener(new DrawerPreferenceClickListener(this, 3)); 
	
		hideAppsPref = findPreference("pref_hide_apps");
		if (hideAppsPref != null) hideAppsPref.setOnPreferenceClickListener(new DrawerPreferenceClickListener(this, 4)); 
		
		iconBgTransparentPref = findPreference("pref_iconbg_transparent");
		if (null != iconBgTransparentPref) {
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
			// The stored value is an alpha from 0 to 255, shown as transparency: the default 127
			// gives (255 - 127) * 100 / 255 = 50 with integer division, 255 gives 0% and 0 gives
			// 100%.
			int progress = (255 - settings.getInt("pref_iconbg_transparent", 127)) * 100 / 255;
			iconBgTransparentPref.setSummary(String.valueOf(progress) + "%");
			iconBgTransparentPref.setOnPreferenceClickListener(new DrawerPreferenceClickListener(this, 5)); 
		}

		IconListPreference listPref = (IconListPreference)findPreference("pref_drawer_slide_orientation");
		if (listPref != null) {
			// The summary shows the readable label of the stored orientation, falling back to the
			// raw value when it is not in the list.
			listPref.setSummary(getSlideOrientationSummary(mContext, LauncherPrefs.getDrawerSlideOrientation(mContext)));
			listPref.setOnPreferenceChangeListener(new DrawerPreferenceChangeListener(this, 3));
		}
		
		listPref = (IconListPreference)findPreference("pref_drawer_transition_animation");
		if (listPref != null) listPref.setOnPreferenceChangeListener(new DrawerPreferenceChangeListener(this, 0));
		
		iconLabelColorPref = (ColorPickerPreference)findPreference("pref_drawer_icon_label_color");
		
		iconLabelAutoFitPref = (CheckBoxPreference)findPreference("pref_drawer_icon_label_color_auto_fit_by_bg");
		if (iconLabelAutoFitPref != null) {
			iconLabelAutoFitPref.setOnPreferenceChangeListener(new DrawerPreferenceChangeListener(this, 1));
			// The label color picker is editable only while auto-fit is off; iconLabelColorPref is
			// not null-checked here.
			iconLabelColorPref.setEnabled(!iconLabelAutoFitPref.isChecked());
		}
		
		iconScalePref = findPreference("pref_drawer_icon_scale");
		if (null != iconScalePref) {
			int currentscale = (int) (100 * LauncherPrefs.getDrawerIconScale(mContext));
			iconScalePref.setSummary(String.valueOf(currentscale) + "%");
			iconScalePref.setOnPreferenceClickListener(new DrawerPreferenceClickListener(this, 0));
		}

		// Apps text size:
		textSizePref = findPreference("pref_drawer_text_size");
		if (textSizePref != null) {
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
			// A factor of 1.0 is the default, shown as "100%"; 1.15 would show as "114%" or "115%"
			// depending on float rounding, since the cast truncates.
			float result = settings.getFloat("pref_drawer_text_size", 1.0f);

			int progress = (int) (100 * result);
			textSizePref.setSummary(String.valueOf(progress) + "%");
			textSizePref.setOnPreferenceClickListener(new DrawerPreferenceClickListener(this, 1));
		}

		groupPref = findPreference("pref_drawer_group");
		if (groupPref != null) groupPref.setOnPreferenceClickListener(new DrawerPreferenceClickListener(this, 2));

		iconBgColorPref = (ColorPickerPreference) findPreference("pref_drawer_iconbg_color");
		blurWallpaperPref = (CheckBoxPreference) findPreference("pref_drawer_blur_wallpaper");

		if (blurWallpaperPref != null) {
			final boolean mChecked = blurWallpaperPref.isChecked();
			// With blur on, the icon background color and transparency entries are disabled.
			if (mChecked) {
				if(iconBgColorPref != null) iconBgColorPref.setEnabled(false);
				if(iconBgTransparentPref != null) iconBgTransparentPref.setEnabled(false);
			} else {
				if(iconBgColorPref != null) iconBgColorPref.setEnabled(true);
				if(iconBgTransparentPref != null) iconBgTransparentPref.setEnabled(true);
			}

			WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
			// A non-null WallpaperInfo means a live wallpaper is set; blur is then disabled and
			// its summary replaced by a tip, while its change listener is still attached.
			if (wallpaperManager.getWallpaperInfo() != null) {
				blurWallpaperPref.setEnabled(false);
				blurWallpaperPref.setSummary(R.string.blur_wallpaper_bg_tip);
			}
			blurWallpaperPref.setOnPreferenceChangeListener(new DrawerPreferenceChangeListener(this, 2));
		}

		CheckBoxPreference hideMenuPref = (CheckBoxPreference) findPreference("pref_drawer_hide_menu");
		CheckBoxPreference menuSearchBottomPref = (CheckBoxPreference) findPreference("pref_drawer_menu_search_on_bottom");
		if (hideMenuPref != null && menuSearchBottomPref != null) {
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
			// The state is read from shared preferences rather than from the checkbox, with false
			// as default, so the search-on-bottom entry is enabled until hide menu has been stored
			// as true.
			boolean bChecked = settings.getBoolean("pref_drawer_hide_menu", false);
			menuSearchBottomPref.setEnabled(!bChecked);

			// The handler gets both checkboxes so it can update the search-on-bottom entry when
			// hide menu changes.
			hideMenuPref.setOnPreferenceChangeListener(new PreferenceChangeHandler2(0, hideMenuPref, menuSearchBottomPref));
		}

		// Without isCharge, foldersPref is locked without a null check while the other three
		// entries are checked first.
		if (!isCharge) {
			foldersPref.setLayoutResource(R.layout.preference_layout_pro);
			SettingsActivity.applyPremiumLock(getActivity(), foldersPref);
			if(groupPref != null) {
				groupPref.setLayoutResource(R.layout.preference_layout_pro);
				SettingsActivity.applyPremiumLock(getActivity(), groupPref);
			}
			if(iconScalePref != null){
				iconScalePref.setLayoutResource(R.layout.preference_layout_pro);
				SettingsActivity.applyPremiumLock(getActivity(), iconScalePref);
			}
			if (hideAppsPref != null) {
					hideAppsPref.setLayoutResource(R.layout.preference_layout_pro);
					SettingsActivity.applyPremiumLock(getActivity(), hideAppsPref);
			}
		} else {
			// With isCharge, the transition effect can be edited only when the alternate slide
			// orientation is not active.
			transitionEffectPref.setEnabled(!LauncherPrefs.isDrawerAlternateSlideOrientation(getActivity()));
		}
		quickAZBarPref.setEnabled(true);
		// The portrait and landscape grid summaries are built from the device profile, as "columns
		// x rows".
		gridSizePref.setSummary(mProfile.drawerColumns + " x " + mProfile.drawerRows);
		landscapeGridSizePref.setSummary(mProfile.drawerLandscapeColumns + " x " + mProfile.drawerLandscapeRows);
		foldersPref.setSummary(R.string.pref_drawer_folder_summary);
	}
}
