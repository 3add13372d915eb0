package com.r.launcher.setting.pref;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.material.widget.Switch;
import com.r.launcher.cool.R;

import unnamed.PreferenceSwitchListener;

/**
 * A checkbox preference shown with a switch widget.
 */
public class CheckBoxPreference extends android.preference.CheckBoxPreference {
    public Switch switchView;
    public final PreferenceSwitchListener checkedListener = new PreferenceSwitchListener(this);
    public boolean clicking;

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkBoxPreferenceStyle);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWidgetLayoutResource(R.layout.pref_layout_widget_switch);
    }

    /**
     * Gives outside listeners access to the protected change listener call.
     */
    public static boolean invokeChangeListener(CheckBoxPreference preference, Boolean newValue) {
        // Returns false if the listener rejects the value, and true when no listener is set.
        return preference.callChangeListener(newValue);
    }

    /**
     * Sets the switch to the preference's checked state without notifying its listener.
     */
    public final void syncSwitchState() {
        if (switchView != null) {
            // Does nothing until a view has been bound.
            switchView.setCheckedWithOutListener(isChecked());
        }
    }

    @Override
    public final void onBindView(View view) {
        super.onBindView(view);
        Switch switchView = (Switch) view.findViewById(android.R.id.checkbox);
        if (switchView != null) {
            // Sync the state of preference with switchView forcibly
            switchView.setOnCheckedChangeListener(null);
            // The listener is detached while the state is restored, so a rebind is not reported as
            // a change; it is reattached afterwards.
            switchView.setCheckedImmediately(isChecked());
            this.switchView = switchView;
            switchView.setOnCheckedChangeListener(checkedListener);
        }
        // The layout's more-arrow is never shown for this preference.
        View moreArrow = view.findViewById(R.id.more_arrow);
        if (moreArrow != null) {
            moreArrow.setVisibility(View.GONE);
        }
        TextView summaryView = (TextView) view.findViewById(android.R.id.summary);
        if (summaryView != null) {
            boolean checked = isChecked();
            CharSequence summaryOn = getSummaryOn();
            CharSequence summaryOff = getSummaryOff();

            // Use the summary matching the checked state if there is one.
            boolean useDefaultSummary = true;
            if (checked && !TextUtils.isEmpty(summaryOn)) {
                summaryView.setText(summaryOn);
                useDefaultSummary = false;
            } else if (!checked && !TextUtils.isEmpty(summaryOff)) {
                summaryView.setText(summaryOff);
                useDefaultSummary = false;
            }

            // Otherwise fall back to the plain summary.
            if (useDefaultSummary) {
                CharSequence summary = getSummary();
                if (!TextUtils.isEmpty(summary)) {
                    summaryView.setText(summary);
                    useDefaultSummary = false;
                }
            }

            // Hide the summary view when there is nothing to show.
            int visibility = useDefaultSummary ? View.GONE : View.VISIBLE;
            if (visibility != summaryView.getVisibility()) {
                summaryView.setVisibility(visibility);
            }
        }
    }

    @Override
    public final void onClick() {
        // Marks a click in progress; cleared again when the listener rejects the change.
        boolean newValue = !isChecked();
        clicking = true;
        if (!callChangeListener(newValue)) {
            clicking = false;
            return;
        }
        // Needs a bound view, since switchView is only assigned in onBindView.
        switchView.setChecked(newValue);
        // A detached switch does not update the preference, so set it directly.
        if (switchView.getHandler() == null) {
            setChecked(newValue);
        }
    }

    // --- used by SchemaHolder (the preference's switch toggled) ---
    /** Asks the preference's change listener to accept value: true when it does, or when none is set. */
    public static boolean notifyChangeListener(CheckBoxPreference preference, boolean value) {
        return preference.callChangeListener(value);
    }
}
