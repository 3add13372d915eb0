/*
 * Builds the desktop and folder settings screen, attaching click or change listeners that take
 * this fragment and an integer code, and keeps the preferences those listeners need in public
 * fields. showIconScaleDialog tells the desktop and folder icon scale entries apart by comparing a
 * preference against those fields, so the fields must be filled by onCreate first. A picked image
 * comes back through onActivityResult into saveWallpaperBitmap, which stores a wallpaper-sized
 * copy, switches the folder preview background list to one fixed entry and sets wallpaperChanged.
 * Users without isCharge get a locked layout on some entries.
 */
package com.r.launcher.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.colorpicker.ColorPickerPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.CheckBoxPreference;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.launcher.setting.sub.IconListPreference;
import com.r.launcher.setting.sub.IconListPreference2;

import java.io.IOException;
import java.io.InputStream;

import unnamed.AppUtils;
import unnamed.CheckBoxPreferenceClickListener;
import unnamed.DesktopPreferenceChangeListener;
import unnamed.DesktopPreferenceClickListener;
import unnamed.DeviceUtils;
import unnamed.FolderStyleChangeListener;
import unnamed.LauncherPrefs;
import unnamed.SimplePreferenceClickListener;
import unnamed.SpinnerPopup;
import unnamed.DialogThemeHelper;
import unnamed.SeekBarListener;

public class DesktopPreFragment extends SettingPreFragment {

	public static final int DEFAULT_VALUE = 0;

	/**
	 * Set only after a picked wallpaper has been written to both directories; nothing here resets
	 * it.
	 */
	public boolean wallpaperChanged = false;

	public Preference gridSizePreference;

	public Preference textSizePreference;

	public CheckBoxPreference hideNotificationBarPref;
	// 添加透明状态栏
	public CheckBoxPreference transparentStatusBarPref;

	public CheckBoxPreference showNotificationPref;

	public CheckBoxPreference allowSwipeLeftPref;
	public CheckBoxPreference infiniteScrollingPref;
	public Preference iconScalePreference;
	public Preference folderIconScalePreference;
	public Preference folderTextSizePreference;
	public Preference maxFolderGridSizePref;
	public ColorPickerPreference folderBackgroundColorPref;
	public IconListPreference2 folderPreviewBackgroundPref;

	// 侧边条背景颜色
	public ColorPickerPreference sideBarBackgroundColorPref;

	/**
	 * Reads the current scale of whichever entry was tapped, shows it as a percentage on an offset
	 * seek bar and hands the bar to the OK handler, which receives the fragment, the preference
	 * and the bar.
	 */
	public static void showIconScaleDialog(final DesktopPreFragment fragment, final Activity mActivity, final Preference preference) {

		LayoutInflater inflater = mActivity.getLayoutInflater();
		View view = inflater.inflate(R.layout.preference_seekbar_drawericonsize, null);

		SeekBar seekBar = view.findViewById(R.id.drawerIconSizeseekBar);

		final TextView textView = view.findViewById(R.id.drawerIconSizetextView);

		// Stays 0 when the preference is neither the desktop nor the folder icon scale field.
		int currentscale = 0;
		if(preference == fragment.iconScalePreference){
			currentscale = (int) (100 * LauncherPrefs.getDesktopIconScale(mActivity));
		}else if (preference == fragment.folderIconScalePreference){
			currentscale = (int) (100 * LauncherPrefs.getFolderIconScale(mActivity));
		}

		textView.setText(currentscale + "%");

		// The bar is shifted by 50, so progress 0 stands for 50%; a stored scale of 1.0 gives 100%
		// and progress 50.
		seekBar.setProgress(currentscale - 50);
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(textView, 1));

		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mActivity, DialogThemeHelper.getDialogTheme(mActivity));
		// Cancel has no listener, so it only closes the dialog and nothing is saved.
		builder.setTitle(R.string.pref_icon_scale_title).setView(view).setPositiveButton(R.string.ok, new SpinnerPopup(fragment, preference, mActivity, seekBar)).setNegativeButton(R.string.cancel, null).show();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 2 with a successful result and a non-null intent is handled; any
		// exception while saving is swallowed, so a failed pick leaves the settings unchanged.
		if (resultCode == Activity.RESULT_OK && data != null && requestCode == 2) {
			Uri selectedImageUri = data.getData();
			try {
				Bundle extra = data.getExtras();
				// Some image sources return a bitmap in the "data" extra instead of, or as well
				// as, a URI; that bitmap is preferred when present.
				Object obj = extra != null ? extra.get("data") : null;
				saveWallpaperBitmap(selectedImageUri, obj instanceof Bitmap ? (Bitmap) obj : null);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Takes the bitmap if given, otherwise decodes the URI; when both yield nothing it returns
	 * without changes.
	 */
	public final void saveWallpaperBitmap(Uri uri, Bitmap bitmap){

		String imgPath;

		// A decode failure is printed and leaves the bitmap null, which ends the method at the
		// next check.
		if(bitmap == null && uri != null) {
			try (InputStream is = getActivity().getContentResolver().openInputStream(uri)) {
				bitmap = BitmapFactory.decodeStream(is);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (bitmap == null) {
			return;
		}

		// The wallpaper-sized copy is what gets saved; the input bitmap is only the source.
		Bitmap sbitmap = DeviceUtils.createWallpaperBitmap(bitmap);

		try {
			// Both directories get the same file name, so each new pick overwrites the previous
			// temp.png.
			imgPath = AppUtils.INSTANCE.getHiddenWallpapersDir() + "/temp.png";
			AppUtils.INSTANCE.saveBitmapAsPng(sbitmap, imgPath);
			imgPath = AppUtils.INSTANCE.getWallpapersDir() + "/temp.png";
			AppUtils.INSTANCE.saveBitmapAsPng(sbitmap, imgPath);
			// Index 8 of the folder preview background values is selected after a save, so that
			// list must have at least nine entry values.
			CharSequence[] val = folderPreviewBackgroundPref.entryValues;
			if (val != null) {
				// Runs only when both PNG writes succeed; an IOException skips it and leaves
				// wallpaperChanged false.
				folderPreviewBackgroundPref.setValue(val[8].toString());
			}
			wallpaperChanged = true;
		} catch (IOException e) {
			// do nothing
		}

		// The input bitmap is recycled here, so a bitmap passed in by a caller must not be used
		// after this method returns.
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preference_desktop);

		gridSizePreference = findPreference("pref_desktop_grid_size");
		// The same GridSizeClickListener class serves the folder grid entry below, with code 0
		// instead of 1.
		if (gridSizePreference != null) gridSizePreference.setOnPreferenceClickListener(new GridSizeClickListener(this, 1));

		CheckBoxPreference pref = (CheckBoxPreference) findPreference("pref_persistent_search_bar");
		if (pref != null) {
			pref.setOnPreferenceClickListener(new CheckBoxPreferenceClickListener(this, pref, 1));
		}

		Preference searchBarStylePref = findPreference("pref_search_bar_style");
		if (searchBarStylePref != null) searchBarStylePref.setOnPreferenceClickListener(new DesktopPreferenceClickListener(this, 6));

		pref = (CheckBoxPreference) findPreference("pref_desktop_lock_desktop");
		if (pref != null) {
			pref.setOnPreferenceClickListener(new SimplePreferenceClickListener(3));
		}

		Preference htpref = findPreference("pref_destop_how_to_add_desktop");
		if (htpref != null) htpref.setOnPreferenceClickListener(new DesktopPreferenceClickListener(this, 7));

		hideNotificationBarPref = (CheckBoxPreference) findPreference("pref_desktop_hide_notification_bar");
		if (hideNotificationBarPref != null) hideNotificationBarPref.setOnPreferenceClickListener(new DesktopPreferenceClickListener(this, 8));

		transparentStatusBarPref = (CheckBoxPreference) findPreference("pref_desktop_transparent_status_bar_clone");
		if (transparentStatusBarPref != null) transparentStatusBarPref.setOnPreferenceClickListener(new SimplePreferenceClickListener(4));

		showNotificationPref = (CheckBoxPreference) findPreference("pref_desktop_show_notification");
		if (showNotificationPref != null) showNotificationPref.setOnPreferenceClickListener(new DesktopPreferenceClickListener(this, 9));

		iconScalePreference = findPreference("pref_desktop_icon_scale");
		if (null != iconScalePreference) {
			int currentscale = (int) (100 * LauncherPrefs.getDesktopIconScale(getActivity()));
			iconScalePreference.setSummary(String.valueOf(currentscale) + "%");
			iconScalePreference.setOnPreferenceClickListener(new DesktopPreferenceClickListener(this, 10));
		}

		textSizePreference = findPreference("pref_desktop_text_size");
		if (textSizePreference != null) {
			// The text size is stored as a float factor, default 1.0, so the summary shows 100%
			// until it is changed.
			int currentscale = (int) (100 * PreferenceManager.getDefaultSharedPreferences(getActivity())
					.getFloat("pref_desktop_text_size", 1.0f));
			textSizePreference.setSummary(String.valueOf(currentscale) + "%");
			textSizePreference.setOnPreferenceClickListener(new DesktopPreferenceClickListener(this, 0));
		}

		IconListPreference listPref = (IconListPreference) findPreference("pref_desktop_style_to_select_wallpaper");
		if (listPref != null) {
			// The stored value is a string index into the list's entry values; a non-numeric value
			// throws NumberFormatException here, and the index must be within entryValues.
			int previousValue = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getActivity())
					.getString("pref_desktop_style_to_select_wallpaper", "0"));
			CharSequence[] newValues = listPref.entryValues;
			if (newValues != null) {
				listPref.setValue(newValues[previousValue].toString());
			}
		}

		Preference preference = findPreference("pref_destop_help_on_wallpaper");
		if (preference != null) preference.setOnPreferenceClickListener(new DesktopPreferenceClickListener(this, 1));

		allowSwipeLeftPref = (CheckBoxPreference) findPreference("pref_enable_allow_swipe_left");

		infiniteScrollingPref = (CheckBoxPreference) findPreference("pref_destop_enable_infinite_scrolling");
		if (infiniteScrollingPref != null) infiniteScrollingPref.setOnPreferenceClickListener(new DesktopPreferenceClickListener(this, 2));

		if (allowSwipeLeftPref != null) allowSwipeLeftPref.setOnPreferenceClickListener(new DesktopPreferenceClickListener(this, 3));

		maxFolderGridSizePref = findPreference("pref_max_folder_grid_size");
		// All folder settings are wired only when the max folder grid entry exists; otherwise
		// every folder field stays null.
		if (maxFolderGridSizePref != null) {
			maxFolderGridSizePref.setOnPreferenceClickListener(new GridSizeClickListener(this, 0));
			findPreference("pref_folder_mult_add");

			folderBackgroundColorPref = (ColorPickerPreference) findPreference("pref_folder_background_color");

			ColorPickerPreference folderItemTextColorPref = (ColorPickerPreference) findPreference("pref_folder_icon_label_color");

			folderPreviewBackgroundPref = (IconListPreference2) findPreference("pref_key_folder_preview_background");
			if (folderPreviewBackgroundPref != null) {
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
				// The default style is "line"; with "clip" the preview background list is
				// disabled.
				String style = settings.getString("pref_key_folder_preview_style", "line");
				if (style.equals("clip")) {
					folderPreviewBackgroundPref.setEnabled(false);
				}
				folderPreviewBackgroundPref.setOnPreferenceChangeListener(new DesktopPreferenceChangeListener(this, 0));
			}

			final Preference folderPreviewStylePref = (IconListPreference) findPreference("pref_key_folder_preview_style");
			if (folderPreviewStylePref != null) {
				folderPreviewStylePref.setOnPreferenceChangeListener(new DesktopPreferenceChangeListener(this, 1));
			}

			folderIconScalePreference = findPreference("pref_folder_icon_scale");
			if (null != folderIconScalePreference) {
				int currentscale = (int) (100 * LauncherPrefs.getFolderIconScale(mContext));
				folderIconScalePreference.setSummary(String.valueOf(currentscale) + "%");
				folderIconScalePreference.setOnPreferenceClickListener(new DesktopPreferenceClickListener(this, 4));
			}

			folderTextSizePreference = findPreference("pref_folder_text_size");
			if (null != folderTextSizePreference) {
				int currentscale = (int) (100 * LauncherPrefs.getFolderTextSize(mContext));
				folderTextSizePreference.setSummary(String.valueOf(currentscale) + "%");
				folderTextSizePreference.setOnPreferenceClickListener(new DesktopPreferenceClickListener(this, 5));
			}

			final Preference folderTransitionPref = findPreference("pref_folder_transition_animation");
			final Preference folderMaxFolderGridSizePref = findPreference("pref_max_folder_grid_size");

			// Note 9 样式下，属性设置
			final Preference folderStylePref = findPreference("pref_folder_style");
			if (folderStylePref != null) {
				((IconListPreference) folderStylePref).setOnPreferenceChangeListener(new FolderStyleChangeListener(this, folderTransitionPref, folderMaxFolderGridSizePref, 0));
				// The three style checks run one after another; each of them turns the label color
				// white and disables the transition and background color entries, and only the
				// Note 9 style leaves the max grid entry enabled.
				if (LauncherPrefs.isNote9FolderStyle(mContext)) {
					// 文件夹文字颜色白色
					LauncherPrefs.setFolderIconLabelColor(0xFFFFFFFF, mContext);
					// 禁用设置
					folderTransitionPref.setEnabled(false);
					folderMaxFolderGridSizePref.setEnabled(true);
					folderBackgroundColorPref.setEnabled(false);
				}
			}

			// MI样式设置
			if (folderStylePref != null) {
				if (LauncherPrefs.isMiFolderStyle(mContext)) {
					// 文件夹文字颜色白色
					LauncherPrefs.setFolderIconLabelColor(0xFFFFFFFF, mContext);
					// 禁用设置
					folderTransitionPref.setEnabled(false);
					folderMaxFolderGridSizePref.setEnabled(false);
					folderBackgroundColorPref.setEnabled(false);
				}
			}

			// EMUI样式设置
			if (folderStylePref != null) {
				if (LauncherPrefs.isEmuiFolderStyle(mContext)) {
					// 文件夹文字颜色白色
					LauncherPrefs.setFolderIconLabelColor(0xFFFFFFFF, mContext);
					// 禁用设置
					folderTransitionPref.setEnabled(false);
					folderMaxFolderGridSizePref.setEnabled(false);
					folderBackgroundColorPref.setEnabled(false);
				}
			}

		}
		sideBarBackgroundColorPref = (ColorPickerPreference) findPreference("pref_side_bar_inlauncher_background_color");
		// Without isCharge these entries get the locked layout; transparentStatusBarPref is used
		// without a null check here.
		if (!isCharge) {
			transparentStatusBarPref.setLayoutResource(R.layout.preference_layout_pro);
			SettingsActivity.applyPremiumLock(getActivity(), transparentStatusBarPref);
			if( iconScalePreference != null) {
				iconScalePreference.setLayoutResource(R.layout.preference_layout_pro);
				SettingsActivity.applyPremiumLock(getActivity(), iconScalePreference);
			}
			if(sideBarBackgroundColorPref != null){
				sideBarBackgroundColorPref.setLayoutResource(R.layout.preference_layout_pro);
				SettingsActivity.applyPremiumLock(getActivity(), sideBarBackgroundColorPref);
			}
		}
		// Profile sizes are cast to int, so 5.0 columns and 6.0 rows show as "5 x 6".
		gridSizePreference.setSummary((int) mProfile.desktopColumnSize + " x " + (int) mProfile.desktopRowSize);
	}
}
