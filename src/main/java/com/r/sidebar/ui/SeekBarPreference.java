/*
 * Shows a percentage slider as a preference row. onCreateView inflates the row, seeds the seek bar
 * and its label from the progress field, and registers this object as the bar's listener. While
 * the user drags, onProgressChanged snaps each value to a multiple of 5 and updates the label.
 * Only when the drag ends is the stored change listener handed the snapped value as a decimal
 * string.
 */
package com.r.sidebar.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.r.launcher.cool.R;

import unnamed.CommonUtils;

public class SeekBarPreference extends Preference
        implements SeekBar.OnSeekBarChangeListener {
    /**
     * Starts at 60, which is what a newly created view shows; each progress change overwrites it.
     */
    public int progress = 60;
    public SeekBar seekBar;
    public TextView valueText;
    public OnPreferenceChangeListener changeListener;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        return super.onGetDefaultValue(a, index);

    }

    @Override
    public final View onCreateView(ViewGroup parent) {
        View view =
                View.inflate(this.getContext(), R.layout.slider_preference, null);
        valueText = (TextView) view.findViewById(R.id.monitor_box);

        seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        seekBar.setProgress(progress);
        valueText.setText(progress + "%");
        seekBar.setOnSeekBarChangeListener(this);
        return view;
    }

    @Override
    public final void onProgressChanged(SeekBar seek, int newProgress, boolean fromTouch) {
        // Rounds to the nearest multiple of 5: 62 / 5 is 12.4, which rounds to 12 and gives 60; 63
        // / 5 is 12.6, which rounds to 13 and gives 65.
        progress = Math.round(((float) newProgress) / 5) * 5;
        CommonUtils.setIndexedText(progress, "%", valueText);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seek) {
        // With no listener set, releasing the bar reports nothing.
        if (changeListener != null) {
            changeListener.onPreferenceChange(this, Integer.toString(progress));
        }
    }

    @Override
    public final void setOnPreferenceChangeListener(OnPreferenceChangeListener obj) {
        // Kept locally so onStopTrackingTouch can call the listener directly.
        changeListener = obj;
        super.setOnPreferenceChangeListener(obj);
    }
}
