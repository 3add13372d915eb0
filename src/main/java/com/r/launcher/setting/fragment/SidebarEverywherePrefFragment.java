/*
 * Runs the sidebar-everywhere settings screen, which is marked deprecated. onCreate loads its
 * preference XML, then initPref finds the drag-handle, color and toucher preferences and attaches
 * SidebarPrefClickListener and SidebarPrefChangeListener instances told apart by index.
 * setupPremiumFeature then locks the background color for non-premium users. The static accessors
 * let helpers that hold this fragment reach its private preference fields and store the
 * DragHandleController. onConfigurationChanged uses that controller, and onDestroy drops every
 * reference.
 */
package com.r.launcher.setting.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.android.colorpicker.ColorPickerPreference;
import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.CheckBoxPreference;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.sidebar.ui.SeekBarPreference;

import unnamed.DragHandleController;
import unnamed.SettingsClickListener;
import unnamed.SidebarPrefChangeListener;
import unnamed.SidebarPrefClickListener;

@Deprecated
public class SidebarEverywherePrefFragment extends SettingPreFragment{
    private final static String TAG = "SidebarEverywherePrefFragment";
    private ColorPickerPreference pref_side_bar_background_color;
    private Preference mAdjustHandle;
    private DragHandleController mGestureView;
    private SeekBarPreference mDragHandleOpacity;
    private CheckBoxPreference mKKToucherServiceSwitch;

    private CheckBoxPreference pref_drag_handle_transparent;

    /**
     * These static accessors expose private fields to helper classes given this fragment. They
     * return null once onDestroy has run.
     */
    public static SeekBarPreference getDragHandleOpacity(SidebarEverywherePrefFragment fragment) {
        return fragment.mDragHandleOpacity;
    }

    public static DragHandleController getGestureView(SidebarEverywherePrefFragment fragment) {
        return fragment.mGestureView;
    }

    public static CheckBoxPreference getToucherServiceSwitch(SidebarEverywherePrefFragment fragment) {
        return fragment.mKKToucherServiceSwitch;
    }

    public static CheckBoxPreference getDragHandleTransparent(SidebarEverywherePrefFragment fragment) {
        return fragment.pref_drag_handle_transparent;
    }

    /**
     * Stores the drag-handle controller that onConfigurationChanged later asks to recalculate its
     * bounds.
     */
    public static void setGestureView(SidebarEverywherePrefFragment fragment, DragHandleController gestureView) {
        fragment.mGestureView = gestureView;
    }

    private void initKKToucherPref() {
        mDragHandleOpacity = (SeekBarPreference) findPreference("drag_handle_opacity");
        if (mDragHandleOpacity != null) {
            // Seeds the seek bar from the saved drag_handle_opacity value in default shared
            // preferences, 30 when none is saved, before the change listener is attached.
            mDragHandleOpacity.progress = PreferenceManager.getDefaultSharedPreferences(mContext).getInt("drag_handle_opacity", 30);
            mDragHandleOpacity.setOnPreferenceChangeListener(new SidebarPrefChangeListener(this,1));
        }
    }

    private void initPref() {
        pref_side_bar_background_color = (ColorPickerPreference) findPreference("pref_side_bar_background_color");
        PreferenceScreen ps = (PreferenceScreen) this.findPreference("sidebar_drag_handle_setting");
        if (ps != null) {
            // This listener receives the screen itself and index 2, not this fragment.
            ps.setOnPreferenceClickListener(new SettingsClickListener(ps,2));
        }

        pref_drag_handle_transparent = (CheckBoxPreference)findPreference("pref_drag_handle_transparent");
        if (pref_drag_handle_transparent != null) {
            pref_drag_handle_transparent.setOnPreferenceClickListener(new SidebarPrefClickListener(this,0));
        }

        mKKToucherServiceSwitch = (CheckBoxPreference) findPreference("drag_handle_enable");
        if (mKKToucherServiceSwitch != null) {
            mKKToucherServiceSwitch.setOnPreferenceChangeListener(new SidebarPrefChangeListener(this,0));
        }
        mAdjustHandle = findPreference("adjust_handle");
        if (mAdjustHandle != null) {
            mAdjustHandle.setOnPreferenceClickListener(new SidebarPrefClickListener(this,1));
        }
        initKKToucherPref();
    }

    /**
     * Needs isCharge from super.onCreate and the color field from initPref. When the user is not
     * premium that preference is used without a null check, so the XML must contain it.
     */
    private void setupPremiumFeature(){
        if(!isCharge) {
            pref_side_bar_background_color.setLayoutResource(R.layout.preference_layout_pro);
            SettingsActivity.applyPremiumLock(getActivity(),pref_side_bar_background_color);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a showing controller has bounds to refit after a configuration change.
        if (mGestureView != null && mGestureView.isShowing) {
            mGestureView.recalculateBounds();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: super.onCreate sets isCharge and mContext, initPref reads mContext
        // and fills the fields, and setupPremiumFeature uses both.
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_sidebar_everywhere);
        initPref();
        setupPremiumFeature();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the fields releases the preferences and controller along with the fragment, so
        // the static getters return null afterwards.
        pref_side_bar_background_color = null;
        mAdjustHandle = null;
        mGestureView = null;
        mDragHandleOpacity = null;
        mKKToucherServiceSwitch = null;

        pref_drag_handle_transparent = null;
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {

        if(preference == pref_side_bar_background_color) {
            String key = preference.getKey();
            Context context = preference.getContext();

        }
        // Every click, including one on the color picker, falls through to the superclass
        // handling.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }




}
