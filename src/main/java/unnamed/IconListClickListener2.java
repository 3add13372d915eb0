/*
 * Handles a row click in the list dialog of an IconListPreference2. Both types store the clicked
 * row in clickedIndex, then call the preference's onClick with -1, the positive-button value, and
 * finally dismiss the dialog. Type 0 passes a null dialog to onClick, while every other type
 * passes the real one.
 */
package unnamed;

import android.content.DialogInterface;

import com.r.launcher.setting.pref.SettingsActivity;
import com.r.launcher.setting.sub.IconListPreference2;

public final class IconListClickListener2 implements DialogInterface.OnClickListener {
    public final int type;
    public final IconListPreference2 preference;

    public IconListClickListener2(IconListPreference2 iconListPreference2, int i) {
        this.type = i;
        this.preference = iconListPreference2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
    case 0: {
        CharSequence[] entries = this.preference.entries;
        CharSequence[] flags = this.preference.flags;
        // When flags is present it must be at least as long as the list, since the row index i
        // reads it directly.
        if (flags != null && "isPrime".equals(flags[i]) && entries != null && !entries[i].toString().isEmpty()) {
            this.preference.getKey();
            entries[i].toString();
            this.preference.getContext();
            int i2 = SettingsActivity.DEFAULT_INDEX;
        }
        IconListPreference2 iconListPreference2 = this.preference;
        // clickedIndex is set before onClick so the preference reads the row just chosen.
        iconListPreference2.clickedIndex = i;
        iconListPreference2.onClick(null, -1);
        dialogInterface.dismiss();
        return;
    }
    default: {
        CharSequence[] entries = this.preference.entries;
        CharSequence[] flags = this.preference.flags;
        if (flags != null && "isPrime".equals(flags[i]) && entries != null && !entries[i].toString().isEmpty()) {
            this.preference.getKey();
            entries[i].toString();
            this.preference.getContext();
            int i3 = SettingsActivity.DEFAULT_INDEX;
        }
        IconListPreference2 iconListPreference2 = this.preference;
        iconListPreference2.clickedIndex = i;
        iconListPreference2.onClick(dialogInterface, -1);
        dialogInterface.dismiss();
        return;
    }
    }
    }
}
