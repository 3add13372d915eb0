/*
 * Shows a rounded, dialog-styled list of five app drawer sort styles with the stored sort type
 * preselected. It also shows an A-Z bar row that responds to taps only when the stored sort type
 * is 0. The theme, background fill and divider line switch to dark variants when the stored color
 * mode is "dark". A RESULT_OK result for request 301 records sort type 3 through
 * setAppsSortTypeSecond and closes the activity.
 */
package com.r.launcher.setting.pref;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.r.launcher.cool.R;

import unnamed.ActionClickListener;
import unnamed.DrawerListAdapter;
import unnamed.LauncherPrefs;

public class DrawerSortingActivity extends AppCompatActivity{
    public static final int DEFAULT_VALUE = 0;
    public int[] sortOrder;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.equals("dark", LauncherPrefs.getColorMode(this))) {
            // The theme is chosen before setContentView so the inflated layout uses it.
            setTheme(R.style.drawer_sort_dark_theme);
        } else {
            setTheme(R.style.drawer_sort_theme);
        }

        setContentView(R.layout.settings_dialog_sorting_layout);
        View bg = findViewById(R.id.settings_dialog_bg);
        // One drawable, with corners from round_corner_28, serves as both the window and root
        // backgrounds. It is white unless dark mode replaces the fill below.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
        materialShapeDrawable.setCornerSize(getResources().getDimension(R.dimen.round_corner_28));
        if (TextUtils.equals("dark", LauncherPrefs.getColorMode(this))) {
            bg.setBackgroundColor(getResources().getColor(R.color.dark_mode_background));
            materialShapeDrawable.setFillColor(ColorStateList.valueOf(getResources().getColor(R.color.dark_mode_background)));
        }
        getWindow().setBackgroundDrawable(materialShapeDrawable);
        bg.setBackground(materialShapeDrawable);

        // Label i belongs to sort value sortOrder[i]. For example, index 3 is the custom style
        // with value 3.
        String[] sortStyle = new String[] {
                getString(R.string.sort_style_char),
                getString(R.string.sort_style_install_lastest),
                getString(R.string.sort_style_install_earliest),
                getString(R.string.sort_style_custom),
                getString(R.string.sort_style_mostly_used)
        };
        sortOrder = new int[]{
                0,1,2,3,4
        };
        // The value -1 means no row is preselected. A stored type of 2 selects row 2, while a
        // stored 7 matches nothing and stays at -1.
        final int currentSelection = -1;
        int whichSelected = LauncherPrefs.getAppsSortType(this);
        String sw = whichSelected+"";
        int currentSelec=currentSelection;
        if(sortOrder!= null){
            // Both sides are compared as strings, which here gives the same result as comparing
            // the ints. The values are distinct, so scanning from the end finds the same row.
            for(int i = sortOrder.length-1; i >= 0; i--){
                String s = sortOrder[i]+"";
                if(s.equals(sw)){
                    currentSelec=i;
                    break;
                }
            }
        }
        ListView listView = (ListView) findViewById(R.id.sorting_list_view);
        RelativeLayout a_z = (RelativeLayout) findViewById(R.id.enable_a_z);
        DrawerListAdapter dList= new DrawerListAdapter(this, sortStyle,currentSelec);
        listView.setAdapter(dList);
        listView.setDividerHeight(0);
        CompoundButton checkBox = (CompoundButton) findViewById(R.id.enable_a_z_box);
        // The box itself ignores taps; only the surrounding a_z row, when it gets a listener,
        // changes it.
        checkBox.setClickable(false);
        // The A-Z bar counts as on when the preference has never been set.
        checkBox.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_drawer_enable_quick_A_Z_bar", true));
        TextView tx= (TextView) findViewById(R.id.enable_a_z_tv);
        // Only sort value 0, the character label, makes the row usable. Other sort types dim the
        // text and box to 30% and attach no click listener.
        if (LauncherPrefs.getAppsSortType(this) == 0) {
            tx.setAlpha(1.0f);
            checkBox.setAlpha(1.0f);
            a_z.setOnClickListener(new ActionClickListener(5,this,checkBox));

        } else {
            tx.setAlpha(0.3f);
            checkBox.setAlpha(0.3f);
        }
        if (TextUtils.equals("dark", LauncherPrefs.getColorMode(this))) {
            View line = findViewById(R.id.drawer_sorting_line);
            // In dark mode the divider becomes white at alpha 0x88, roughly half opacity.
            line.setBackgroundColor(0x88FFFFFF);
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 301 && resultCode == RESULT_OK) {
            // The value 3 is the one the list pairs with the custom label.
            LauncherPrefs.setAppsSortTypeSecond(3, this);
            finish();
        }
    }
}
