/*
 * Applies the values from a two-picker grid-size dialog when its confirm button is pressed. Mode 0
 * writes the desktop grid, and any other mode writes the maximum folder grid. In both cases the
 * picked row and column counts go into the fragment's profile, then into default shared
 * preferences, then into the matching preference summary, and only then is the dialog dismissed.
 */
package com.r.launcher.setting.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.NumberPicker;

public final class DesktopGridSizeListener implements DialogInterface.OnClickListener {

    public final DesktopPreFragment fragment;

    public final int mode;

    public final NumberPicker rowPicker;

    public final NumberPicker columnPicker;

    public final Activity activity;

	public DesktopGridSizeListener(DesktopPreFragment fragment, NumberPicker rowPicker, NumberPicker columnPicker, Activity activity, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.rowPicker = rowPicker;
        this.columnPicker = columnPicker;
		this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            //桌面网格
            case 0: {
                //设置屏幕行数列数
                fragment.mProfile.desktopRowSize = rowPicker.getValue();
                fragment.mProfile.desktopColumnSize = columnPicker.getValue();
                // Each value is written with its own editor and commit(), which writes
                // synchronously, so both keys are stored before the summary changes.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_desktop_grid_row_size", rowPicker.getValue()).commit();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_desktop_grid_cloumn_size", columnPicker.getValue()).commit();
                // The summary reads back the profile fields just assigned, with the (int) casts
                // dropping any fraction, so picking 5 rows and 4 columns shows "5 x 4".
                fragment.gridSizePreference.setSummary(((int)fragment.mProfile.desktopRowSize)+" x "+
                        ((int)fragment.mProfile.desktopColumnSize));
                dialog.dismiss();
            }
            break;

            //最大文件夹网格
            default: {
                //设置文件夹最大行数列数
                rowPicker.getValue();
                columnPicker.getValue();
                // Folder limits are kept in desktopRowCount and desktopColumnCount, the same
                // fields the folder-grid dialog reads to seed its pickers.
                fragment.mProfile.desktopRowCount = rowPicker.getValue();
                fragment.mProfile.desktopColumnCount = columnPicker.getValue();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_max_folder_grid_row_size", rowPicker.getValue()).commit();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().
                        putInt("pref_max_folder_grid_column_size", columnPicker.getValue()).commit();

                fragment.maxFolderGridSizePref.setSummary(fragment.mProfile.desktopRowCount+" x "+
                        fragment.mProfile.desktopColumnCount);
                dialog.dismiss();
            }
            break;
        }
    }
}
