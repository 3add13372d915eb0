/*
 * Opens one of three grid-size dialogs when a settings preference is clicked. Mode 0 is the
 * maximum folder grid and mode 1 is the desktop grid, both for a DesktopPreFragment; any other
 * mode is the maximum folder grid for a FolderPreFragment. Every branch inflates the same
 * two-picker layout and sets each picker's bounds before its starting value from the fragment's
 * profile. It then shows a dialog whose confirm button passes the pickers on to be stored: the
 * desktop branches go through DesktopGridSizeListener and the folder fragment through
 * GridSizeConfirmListener.
 */
package com.r.launcher.setting.fragment;

import android.app.Activity;
import android.preference.Preference;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;

import unnamed.CommonUtils;
import unnamed.DialogThemeHelper;

public final class GridSizeClickListener implements Preference.OnPreferenceClickListener {

    /**
     * The field is typed as the base class and each branch casts it, so the mode must agree with
     * the fragment's real class or the cast throws ClassCastException.
     */
    public final SettingPreFragment fragment;

    public final int mode;

    public GridSizeClickListener(SettingPreFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (mode) {
            case 0: {
                DesktopPreFragment desktopPreFragment = (DesktopPreFragment) fragment;
                // 最大文件夹网格
                Activity activity = desktopPreFragment.getActivity();
                int dialogTheme = DialogThemeHelper.getDialogTheme(activity);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, dialogTheme);
                View customView = CommonUtils.inflateLayout(builder, R.layout.two_number_picker_preference_layout, null);
                NumberPicker rowPicker, columnPicker;
                rowPicker = customView.findViewById(R.id.picker1);
                rowPicker.setMaxValue(10);
                rowPicker.setMinValue(2);
                // This is seeded from desktopRowCount and desktopColumnCount, the fields that both
                // folder confirm paths write back to.
                rowPicker.setValue(desktopPreFragment.mProfile.desktopRowCount);
                ((TextView) customView.findViewById(R.id.title1)).setText(R.string.row);
                columnPicker = customView.findViewById(R.id.picker2);
                // Folder columns range from 1 to 5, while rows range from 2 to 10.
                columnPicker.setMaxValue(5);
                columnPicker.setMinValue(1);
                columnPicker.setValue(desktopPreFragment.mProfile.desktopColumnCount);
                ((TextView) customView.findViewById(R.id.title2)).setText(R.string.column);

                builder.setTitle(R.string.pref_max_folder_grid_size_title);
                // Mode 1 sends DesktopGridSizeListener into its non-zero branch, which writes the
                // folder grid fields and preference keys rather than the desktop ones.
                builder.setView(customView).setPositiveButton(
                        R.string.confirm,
                        new DesktopGridSizeListener(desktopPreFragment, rowPicker, columnPicker, activity, 1)
                ).setNegativeButton(R.string.cancel,
                        null).show();
            }
            break;

            case 1: {
                DesktopPreFragment desktopPreFragment = (DesktopPreFragment) fragment;
                // 桌面网格
                Activity activity = desktopPreFragment.getActivity();
                int dialogTheme = DialogThemeHelper.getDialogTheme(activity);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, dialogTheme);
                View customView = CommonUtils.inflateLayout(builder, R.layout.two_number_picker_preference_layout, null);
                NumberPicker rowPicker, columnPicker;
                rowPicker = customView.findViewById(R.id.picker1);
                rowPicker.setMaxValue(10);
                rowPicker.setMinValue(2);
                // The stored row and column sizes are cast to int before seeding the pickers, so
                // any fraction is dropped; for example, 5.5 becomes 5.
                rowPicker.setValue((int) desktopPreFragment.mProfile.desktopRowSize);
                ((TextView) customView.findViewById(R.id.title1)).setText(R.string.row);
                columnPicker = customView.findViewById(R.id.picker2);
                columnPicker.setMaxValue(10);
                columnPicker.setMinValue(2);
                columnPicker.setValue((int) desktopPreFragment.mProfile.desktopColumnSize);
                ((TextView) customView.findViewById(R.id.title2)).setText(R.string.column);
                builder.setTitle(R.string.pref_desktop_grid_size_title);
                // Mode 0 selects the desktop branch of DesktopGridSizeListener, so mode numbers
                // here do not match that listener's: 1 here maps to 0 there and 0 here maps to 1
                // there.
                builder.setView(customView).setPositiveButton(
                        R.string.confirm,
                        new DesktopGridSizeListener(desktopPreFragment, rowPicker, columnPicker, activity, 0)
                ).setNegativeButton(R.string.cancel,
                        null).show();
            }
            break;

            default: {
                FolderPreFragment maxGridSizePreFragment = (FolderPreFragment) fragment;
                // 最大文件夹网格
                Activity activity = maxGridSizePreFragment.getActivity();
                int dialogTheme = DialogThemeHelper.getDialogTheme(activity);

                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, dialogTheme);
                View customView = CommonUtils.inflateLayout(dialogBuilder, R.layout.two_number_picker_preference_layout, null);
                NumberPicker rowPicker, columnPicker;
                rowPicker = customView.findViewById(R.id.picker1);
                rowPicker.setMaxValue(10);
                rowPicker.setMinValue(2);
                rowPicker.setValue(maxGridSizePreFragment.mProfile.desktopRowCount);
                ((TextView) customView.findViewById(R.id.title1)).setText(R.string.row);
                columnPicker = customView.findViewById(R.id.picker2);
                columnPicker.setMaxValue(5);
                columnPicker.setMinValue(1);
                columnPicker.setValue(maxGridSizePreFragment.mProfile.desktopColumnCount);
                ((TextView) customView.findViewById(R.id.title2)).setText(R.string.column);
                // This is the same folder dialog as mode 0, but it confirms through
                // GridSizeConfirmListener mode 2 because the fragment is a FolderPreFragment,
                // whose summary lives in maxGridSizePref.
                dialogBuilder.setTitle(R.string.pref_max_folder_grid_size_title);
                dialogBuilder.setView(customView).setPositiveButton(
                        R.string.confirm,
                        new GridSizeConfirmListener(maxGridSizePreFragment, rowPicker, columnPicker, activity, 2)
                ).setNegativeButton(R.string.cancel,
                        null).show();
            }
            break;
        }
        // Returning false leaves the click unconsumed, so default preference handling still runs.
        return false;
    }
}
