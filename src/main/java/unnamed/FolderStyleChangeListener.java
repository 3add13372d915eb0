package unnamed;

import android.preference.Preference;
import android.text.TextUtils;

import com.r.launcher.setting.fragment.DesktopPreFragment;

/**
 * The folder style list. The Note 9, MI and EMUI styles draw white labels and fix the transition
 * and background colour; only Note 9 keeps the grid size editable. Other styles free all three.
 */
public final class FolderStyleChangeListener implements Preference.OnPreferenceChangeListener {
    public final DesktopPreFragment fragment;
    public final Preference transitionPref;
    public final Preference gridSizePref;
    public final int kind;

    public FolderStyleChangeListener(DesktopPreFragment fragment, Preference transitionPref, Preference gridSizePref, int kind) {
        this.fragment = fragment;
        this.transitionPref = transitionPref;
        this.gridSizePref = gridSizePref;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String style = String.valueOf(newValue);
        boolean note9 = TextUtils.equals(style, "note9_style");
        boolean fixed = note9 || TextUtils.equals(style, "mi_style") || TextUtils.equals(style, "emui_style");
        if (fixed) {
            LauncherPrefs.setFolderIconLabelColor(0xFFFFFFFF, fragment.getActivity());
        }
        if (transitionPref != null) {
            transitionPref.setEnabled(!fixed);
        }
        if (gridSizePref != null) {
            gridSizePref.setEnabled(!fixed || note9);
        }
        if (fragment.folderBackgroundColorPref != null) {
            fragment.folderBackgroundColorPref.setEnabled(!fixed);
        }
        return true;
    }
}
