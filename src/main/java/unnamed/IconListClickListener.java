/*
 * Dialog click listener for an icon list preference whose mode chooses between two handlers: mode
 * 0 selects without passing the dialog to the preference, any other mode passes it on. Both
 * handlers look up the clicked index in the preference's flags array, and when the preference has
 * a prime entry, an item flagged "isPrime" is offered to ActivityUtils.handlePrimeOption, which
 * ends the click early if it returns true. Otherwise the index is stored as the preference's
 * clicked index, the preference's onClick runs with -1, the positive button code, and the dialog
 * is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.r.launcher.setting.pref.SettingsActivity;
import com.r.launcher.setting.sub.IconListPreference;

public final class IconListClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final IconListPreference preference;

    public IconListClickListener(IconListPreference preference, int mode) {
        this.mode = mode;
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                execute2(dialog, which);
                break;
            default:
                execute1(dialog, which);
                break;
        }
    }

    // Selects the item without passing the dialog on; a prime item may be intercepted.
    private void execute2(DialogInterface dialog, int which) {
        // hasPrimeEntry picks which branch reads the flag; only this branch can end the click
        // before the selection below.
        if (preference.hasPrimeEntry) {
            CharSequence[] primeFlags = preference.flags;
            if (primeFlags != null) {
                // which indexes flags and entryValues directly, so each array must be at least as
                // long as the shown list or this throws.
                CharSequence primeFlag = primeFlags[which];
                if (primeFlag != null) {
                    if (primeFlag.equals("isPrime")) {
                        preference.getKey();
                        CharSequence[] primeValues = preference.entryValues;
                        CharSequence primeValue = primeValues[which];
                        if (primeValue != null) {
                            primeValue.toString();
                        }

                        Context context = preference.getContext();
                        // A context that is not an Activity skips the prime check and the item is
                        // selected as usual.
                        Activity activity = context instanceof Activity ? (Activity) context : null;
                        // A true result consumes the click: no index is stored, onClick is not
                        // called and the dialog stays open.
                        if (activity != null && ActivityUtils.handlePrimeOption(activity)) {
                            return;
                        }
                    }
                }
            }
        } else {
            // Whatever this branch finds, control falls through to the selection below.
            CharSequence[] userFlags = preference.flags;
            if (userFlags != null) {
                CharSequence userFlag = userFlags[which];
                if (userFlag != null && "isPrime".equals(userFlag)) {
                    CharSequence[] list = preference.entries;
                    // A null element at which throws here, since toString is called on it.
                    if (list != null && !list[which].toString().isEmpty()) {
                        preference.getKey();
                        CharSequence[] entries = preference.entries;
                        CharSequence entry = entries[which];
                        entry.toString();

                        preference.getContext();
                        int def = SettingsActivity.DEFAULT_INDEX;
                    }
                }
            }
        }
        // The index is stored before onClick runs, so that call sees the new selection.
        preference.clickedIndex = which;
        // Unlike execute1, a null dialog is passed to the preference.
        preference.onClick(null, -1);
        dialog.dismiss();
    }

    // Selects the item and passes the dialog on; a prime item may be intercepted.
    private void execute1(DialogInterface dialog, int which) {
        if (preference.hasPrimeEntry) {
            CharSequence[] flags = preference.flags;
            if (flags != null) {
                CharSequence flag = flags[which];
                if (flag != null) {
                    if (flag.equals("isPrime")) {
                        preference.getKey();
                        CharSequence[] values = preference.entryValues;
                        CharSequence value = values[which];
                        String valueStr = null;
                        if (value != null) {
                            valueStr = value.toString();
                        }

                        Context context = preference.getContext();
                        // Unlike execute2, the context is cast to Activity unchecked, so a
                        // non-Activity context throws ClassCastException.
                        if (ActivityUtils.handlePrimeOption((Activity) context)) {
                            return;
                        }
                    }
                }
            }
        } else {
            CharSequence[] flags = preference.flags;
            if (flags != null) {
                CharSequence flag = flags[which];
                if (flag != null && "isPrime".equals(flag)) {
                    CharSequence[] list = preference.entries;
                    if (list != null && !list[which].toString().isEmpty()) {
                        preference.getKey();
                        CharSequence[] list2 = preference.entries;
                        CharSequence value = list2[which];
                        value.toString();

                        preference.getContext();
                        int def = SettingsActivity.DEFAULT_INDEX;
                    }
                }
            }
        }
        preference.clickedIndex = which;
        // Here the real dialog is passed on; it is still dismissed afterwards.
        preference.onClick(dialog, -1);
        dialog.dismiss();
    }
}
