/*
 * Stores the picks from a two-picker grid dialog when its confirm button is pressed, chosen by
 * mode. Mode 0 is the portrait drawer grid, mode 1 the landscape drawer grid, and 2 or any other
 * value the maximum folder grid. Each branch copies the picker values into the fragment's profile,
 * commits them to default shared preferences and rewrites the matching summary as "rows x columns"
 * before dismissing. The portrait branch also derives the drawer icon scale from the new grid.
 */
package com.r.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.NumberPicker;

import unnamed.CommonUtils;
import unnamed.DeviceProfile2;
import unnamed.LauncherPrefs;
import unnamed.Utilities;

/** 各按钮响应入口 */
public final class GridSizeConfirmListener implements DialogInterface.OnClickListener {

    public final NumberPicker columnPicker;

    public final SettingPreFragment fragment;

    public final Context context;

    public final int mode;

    public final NumberPicker rowPicker;

    public GridSizeConfirmListener(SettingPreFragment fragment, NumberPicker rowpicker, NumberPicker columnPicker, Context context, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.rowPicker = rowpicker;
        this.columnPicker = columnPicker;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Modes 0 and 1 cast the fragment to DrawerPreFragment and the default branch casts it to
        // FolderPreFragment; modes 1 and 2 also cast the context to Activity. The caller must
        // therefore pass matching types.
        switch (mode) {
            //竖屏网格
            case 0: {
                DrawerPreFragment drawerPreFragment = (DrawerPreFragment) fragment;
                rowPicker.getValue();
                columnPicker.getValue();
                // setting 竖屏网格
                drawerPreFragment.mProfile.drawerRows = rowPicker.getValue();
                drawerPreFragment.mProfile.drawerColumns = columnPicker.getValue();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_drawer_grid_row_size", rowPicker.getValue()).commit();
                CommonUtils.putIntPref(context, columnPicker.getValue(), "pref_drawer_grid_cloumn_size");
                //设置页 竖屏网格值
                drawerPreFragment.gridSizePref.setSummary(rowPicker.getValue() + " x " + columnPicker.getValue());

                // The icon scale is recomputed only when the new rows or columns exceed the stored
                // default sizes; otherwise it is reset to 1.0.
                int defaultRows = LauncherPrefs.getIntPref(context, "pref_drawer_grid_row_sizepref_default_size");
                int defaultColumns = LauncherPrefs.getIntPref(context, "pref_drawer_grid_cloumn_sizepref_default_size");
                int newRows = rowPicker.getValue();
                int newColumns = columnPicker.getValue();
                if (newRows > defaultRows || newColumns > defaultColumns) {
                    // Shrink the drawer icon scale until the icon fits into a grid cell
                    int iconSize = (int)(Utilities.iconBoxWidth * Utilities.getIconScale(2, context));
                    // The starting icon size above comes from Utilities.getIconScale, while the
                    // loop below steps down from this stored drawer scale.
                    float scale = LauncherPrefs.getDrawerIconScale(context);
                    int contentWidth = drawerPreFragment.mProfile.contentWidth;
                    final DeviceProfile2 mProfile = drawerPreFragment.mProfile;
                    int contentHeight = mProfile.contentHeight - mProfile.searchBarHeight;
                    // The profile already holds the new counts, so cells are measured for the new
                    // grid, and the search bar height is removed from the content height first.
                    float widthUnit = (float)contentWidth / (float)mProfile.drawerColumns; // column width
                    float heightUnit = (float)contentHeight / (float)mProfile.drawerRows;
                    // The scale drops by 0.05 while the icon takes more than 80% of a cell's width
                    // or 70% of its height, stopping once it reaches 0.5. A stored scale already
                    // at or below 0.5 is kept as is. Example, with height not the limit: 1000 px
                    // of content over 5 columns gives 200 px cells, and a 200 px icon box at scale
                    // 1.0 fills 100% of a cell. The loop then runs down to about 0.8, where the
                    // icon is about 160 px. The pickers keep rows and columns at 2 or more, so
                    // neither divisor is zero.
                    while (scale > 0.5f && ((float)iconSize / widthUnit > 0.8f || (float)iconSize / heightUnit > 0.7f)) {
                        scale -= 0.05f;
                        iconSize = (int)(Utilities.iconBoxWidth * scale);
                    }
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("pref_drawer_icon_scale", scale).commit();
                } else {
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("pref_drawer_icon_scale", 1.0F).commit();
                }
                dialog.dismiss();
            }
            break;
            //横屏网格
            case 1: {
                DrawerPreFragment drawerPreFragment = (DrawerPreFragment) fragment;
                Activity activity = (Activity)context;

                rowPicker.getValue();
                columnPicker.getValue();
                drawerPreFragment.mProfile.drawerLandscapeRows = rowPicker.getValue();
                drawerPreFragment.mProfile.drawerLandscapeColumns = columnPicker.getValue();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_drawer_landscape_grid_row_size", rowPicker.getValue()).commit();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_drawer_landscape_grid_cloumn_size", columnPicker.getValue()).commit();
                //设置页 横屏网格值
                drawerPreFragment.landscapeGridSizePref.setSummary(rowPicker.getValue() + " x " + columnPicker.getValue());
                dialog.dismiss();
            }
            break;
            //最大文件夹网格
            case 2:
            default: {
                FolderPreFragment maxGridSizePreFragment = (FolderPreFragment) fragment;
                Activity activity = (Activity)context;
                rowPicker.getValue();
                columnPicker.getValue();
                maxGridSizePreFragment.mProfile.desktopRowCount = rowPicker.getValue();
                maxGridSizePreFragment.mProfile.desktopColumnCount = columnPicker.getValue();

                PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_max_folder_grid_row_size", rowPicker.getValue()).commit();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_max_folder_grid_column_size", columnPicker.getValue()).commit();
                maxGridSizePreFragment.maxGridSizePref.setSummary(maxGridSizePreFragment.mProfile.desktopRowCount + " x " + maxGridSizePreFragment.mProfile.desktopColumnCount);
                dialog.dismiss();
            }
            break;
        }
    }
}
