/*
 * Opens the drawer grid-size dialog when its preference is clicked: mode 0 edits the portrait grid
 * and any other mode edits the landscape grid. Each branch inflates a layout with two number
 * pickers, sets their bounds, seeds them from the fragment's profile and labels them row and
 * column. Confirming hands both pickers to GridSizeConfirmListener, which reads and stores their
 * values.
 */
package com.r.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;

import unnamed.CommonUtils;
import unnamed.DialogThemeHelper;

public final class DrawerGridSizeClickListener implements Preference.OnPreferenceClickListener {

    public final DrawerPreFragment fragment;

    public final int mode;

    public DrawerGridSizeClickListener(DrawerPreFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (mode) {
            case 0: {
                DrawerPreFragment drawerPreFragment = this.fragment;
                // 竖屏网格
                Activity activity = drawerPreFragment.getActivity();
                int dialogTheme = DialogThemeHelper.getDialogTheme(activity);
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, dialogTheme);
                View customView =
                        CommonUtils.inflateLayout(dialogBuilder, R.layout.two_number_picker_preference_layout, null);
                NumberPicker rowPicker, columnPicker;
                rowPicker = customView.findViewById(R.id.picker1);
                // Both portrait pickers allow 2 to 10. The value is set only after both bounds, so
                // it is placed within the new range rather than the picker's initial one.
                rowPicker.setMaxValue(10);
                rowPicker.setMinValue(2);
                rowPicker.setValue(drawerPreFragment.mProfile.drawerRows);
                ((TextView) customView.findViewById(R.id.title1)).setText(R.string.row);
                columnPicker = customView.findViewById(R.id.picker2);
                columnPicker.setMaxValue(10);
                columnPicker.setMinValue(2);
                columnPicker.setValue(drawerPreFragment.mProfile.drawerColumns);
                ((TextView) customView.findViewById(R.id.title2)).setText(R.string.column);
                // The portrait confirm listener receives the application context, which is fine
                // because its mode 0 never casts the context to Activity, unlike mode 1.
                Context context = activity.getApplicationContext();
                dialogBuilder.setTitle(R.string.pref_drawer_portrait_grid_size_title);
                // Cancel has no listener, so it only closes the dialog and leaves the profile and
                // preferences unchanged.
                dialogBuilder.setView(customView).setPositiveButton(
                        R.string.confirm,
                        new GridSizeConfirmListener(drawerPreFragment, rowPicker, columnPicker, context, 0)
                ).setNegativeButton(R.string.cancel,
                        null).show();
            }
            break;

            default: {
                DrawerPreFragment drawerPreFragment = this.fragment;
                // 横屏网格
                Activity activity = drawerPreFragment.getActivity();
                int dialogTheme = DialogThemeHelper.getDialogTheme(activity);
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, dialogTheme);
                View customView =
                        CommonUtils.inflateLayout(dialogBuilder, R.layout.two_number_picker_preference_layout, null);
                NumberPicker rowPicker, columnPicker;
                rowPicker = customView.findViewById(R.id.picker1);
                rowPicker.setMaxValue(10);
                rowPicker.setMinValue(2);
                rowPicker.setValue(drawerPreFragment.mProfile.drawerLandscapeRows);
                ((TextView) customView.findViewById(R.id.title1)).setText(R.string.row);
                columnPicker = customView.findViewById(R.id.picker2);
                // The landscape grid allows up to 20 columns but only 10 rows, which is wider than
                // the portrait limit of 10 columns.
                columnPicker.setMaxValue(20);
                columnPicker.setMinValue(2);
               columnPicker.setValue(drawerPreFragment.mProfile.drawerLandscapeColumns);
                ((TextView) customView.findViewById(R.id.title2)).setText(R.string.column);

                dialogBuilder.setTitle(R.string.pref_drawer_landscape_grid_size_title);
                // Mode 1 of GridSizeConfirmListener casts its context to Activity, so this branch
                // has to pass the activity itself and not the application context.
                dialogBuilder.setView(customView).setPositiveButton(
                        R.string.confirm,
                        new GridSizeConfirmListener(drawerPreFragment, rowPicker, columnPicker, activity, 1)
                ).setNegativeButton(R.string.cancel,
                        null).show();

            }
            break;
        }

        // Returning false leaves the click unconsumed, so the preference's default click handling
        // still runs after the dialog is shown.
        return false;
    }


}
