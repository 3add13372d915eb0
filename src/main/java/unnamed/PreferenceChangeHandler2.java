/*
 * Handles a preference change in one of three ways chosen by type, and reads its two Object slots
 * with casts that must match that type. Type 0 copies a new boolean onto one checkbox and disables
 * the other while it is checked. Type 1 lets ActivityUtils.handlePrimeOption veto the change
 * before an optional inner listener sees it. Any other type applies an Integer colour to a
 * folder's expand layout and records it in preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.TwoStatePreference;

import com.r.launcher.FolderExpandLayout;
import com.r.launcher.FolderIcon;
import com.r.launcher.Launcher;
import com.r.launcher.Workspace;
import com.r.launcher.setting.pref.CheckBoxPreference;
import com.r.launcher.setting.pref.SettingsActivity;

import java.util.HashMap;

public final class PreferenceChangeHandler2 implements Preference.OnPreferenceChangeListener {
    /**
     * The switch sends every value other than 0 and 1 to the folder colour branch, and the
     * two-argument constructor's 2 is one such value.
     */
    public final int type;
    public final Object primary;
    public final Object secondary;

    public PreferenceChangeHandler2(int i, Object obj, Object obj2) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Fixes type 2. Note the slots: the workspace goes in secondary and the folder icon in primary.
     */
    public PreferenceChangeHandler2(Workspace workspace, FolderIcon folderIcon) {
        this.type = 2;
        this.secondary = workspace;
        this.primary = folderIcon;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        switch (this.type) {
            case 0:
                // primary is the checkbox being changed and secondary is the one it locks out:
                // checking primary disables secondary, and unchecking it enables secondary again.
                TwoStatePreference twoStatePreference = (CheckBoxPreference) this.primary;
                Boolean checked = (Boolean) obj;
                twoStatePreference.setChecked(checked.booleanValue());
                if (checked.booleanValue()) {
                    ((CheckBoxPreference) this.secondary).setEnabled(false);
                } else {
                    ((CheckBoxPreference) this.secondary).setEnabled(true);
                }
                return true;
            case 1:
                int i = SettingsActivity.DEFAULT_INDEX;
                preference.getKey();
                // primary must be an Activity. Returning false rejects the change, so the
                // preference keeps its old value. Otherwise secondary, if set, decides the result,
                // and with no inner listener the change is accepted.
                if (ActivityUtils.handlePrimeOption((Activity) ((Context) this.primary))) {
                    return false;
                }
                Preference.OnPreferenceChangeListener onPreferenceChangeListener = (Preference.OnPreferenceChangeListener) this.secondary;
                if (onPreferenceChangeListener != null) {
                    return onPreferenceChangeListener.onPreferenceChange(preference, obj);
                }
                return true;
            default:
                // obj must be an Integer colour, and secondary must be the Workspace.
                Workspace workspace = (Workspace) this.secondary;
                int intValue = ((Integer) obj).intValue();
                FolderIcon folderIcon = (FolderIcon) this.primary;
                FolderExpandLayout expandLayout = folderIcon.getExpandLayout();
                // Without an expand layout nothing is stored, yet the change is still accepted.
                if (expandLayout != null) {
                    expandLayout.setCustomColor(intValue);
                    Launcher launcher = workspace.launcher;
                    // The colour key takes its id from folder.info and casts it to int, while the
                    // folder_bg_ key below reads folderInfo.id without a cast.
                    int i2 = (int) folderIcon.folder.info.id;
                    int[] gridSpans = LauncherPrefs.defaultGridSpans;
                    PrefsManager.getInstance(launcher).putInt(intValue, PrefsManager.getPrefsName(launcher),
                            "folder_expand_bg_color_" + i2);
                    Launcher launcher2 = workspace.launcher;
                    ItemInfo2 itemInfo2 = folderIcon.folderInfo;
                    PrefsManager prefsManager = PrefsManager.getInstance(launcher2);
                    String str = "folder_bg_" + itemInfo2.id;
                    // Gets the editor for the folder_expand_pref file, resets that file's entry in
                    // editCounts to 0, and posts a kind 6 TaskRunnable6 with the folder_bg_ key
                    // and false to the manager's handler.
                    SharedPreferences.Editor editor = prefsManager.getEditor("folder_expand_pref");
                    ((HashMap) prefsManager.editCounts).put("folder_expand_pref", 0);
                    ((MainHandler) prefsManager.handler).post(new TaskRunnable6(editor, 6, str, false));
                }
                return true;
        }
    }
}
