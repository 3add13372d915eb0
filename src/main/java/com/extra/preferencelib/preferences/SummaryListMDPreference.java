/*
 * Shows a list preference's choices in a Material dialog built on ListItemAdapter. Each click
 * rereads the entries and the index of the stored value first, so the dialog reflects entries
 * changed after construction. A tapped row stores its entry value unless the change listener
 * refuses it.
 */
package com.extra.preferencelib.preferences;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;

import unnamed.ListItemAdapter;

/**
 * A list preference whose dialog rows show a title, a summary line and an optional icon, with the
 * current value checked. Picking a row stores its entry value.
 */
public class SummaryListMDPreference extends ListPreference {
    public final Context context;
    public CharSequence[] entries;
    public CharSequence[] summaries;
    public Drawable[] icons;
    public int itemLayout = R.layout.md_summary_list_row;
    public boolean centerIcons;
    public int selectedIndex = -1;

    public SummaryListMDPreference(Context context) {
        this(context, null);
    }

    public SummaryListMDPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        entries = getEntries();
    }

    @Override
    protected void onClick() {
        entries = getEntries();
        // findIndexOfValue gives -1 when the stored value matches no entry value, so then no row
        // is marked as current.
        selectedIndex = findIndexOfValue(getValue());
        new MaterialAlertDialogBuilder(context)
                .setTitle(getDialogTitle() != null ? getDialogTitle() : getTitle())
                .setAdapter(new ListItemAdapter(this, 0x0A), (dialog, which) -> {
                    String value = getEntryValues()[which].toString();
                    // A false from the change listener leaves the stored value unchanged, but the
                    // dialog still closes.
                    if (callChangeListener(value)) {
                        setValue(value);
                    }
                    dialog.dismiss();
                })
                .show();
    }
}
