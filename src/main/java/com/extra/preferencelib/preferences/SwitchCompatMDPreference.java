package com.extra.preferencelib.preferences;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

/** An on/off preference; its switch's changes arrive through setChecked. */
public class SwitchCompatMDPreference extends SwitchPreference {
    public SwitchCompatMDPreference(Context context) {
        super(context);
    }

    public SwitchCompatMDPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
