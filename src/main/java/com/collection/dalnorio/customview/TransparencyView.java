/*
 * Transparency section: a SeekBar and a percent label restored at construction from key widthValue
 * in the TransparencyView preferences file, 100 when unset, with bar changes handed to a
 * SeekBarKindHandler. setTransparency moves the bar and label without writing the preferences.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;
import android.widget.TextView;

import com.r.launcher.cool.R;

import unnamed.CommonUtils;
import unnamed.SeekBarKindHandler;
import unnamed.TransparencyListener;

public class TransparencyView extends SectionView {
    public final SeekBar seekBar;
    public final TextView valueView;
    public int transparency;
    public TransparencyListener transparencyListener;

    public final SharedPreferences.Editor editor;


    public TransparencyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SeekBarKindHandler seekBarChangeListener = new SeekBarKindHandler(this, 8);
        LayoutInflater.from(context).inflate(R.layout.edititem_transparency, this, true);

        seekBar = findViewById(R.id.width_progress);
        valueView = findViewById(R.id.width_value);
        SharedPreferences sharedPreferences = context.getSharedPreferences("TransparencyView", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // The listener is attached before setProgress, so restoring a saved value that differs
        // from the current progress already calls it, with fromUser false.
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        transparency = sharedPreferences.getInt("widthValue", 100);
        seekBar.setProgress(transparency);
        // A stored 100 shows as "100%".
        valueView.setText(transparency +"%");
    }
    public void setTransparency(int width) {
        transparency = width;
        // setProgress clamps to the bar's range and notifies the listener on a change, while
        // transparency keeps the number exactly as passed in.
        seekBar.setProgress(width);
        CommonUtils.setIndexedText(
                width,
                "%",
                valueView
        );
    }
    public void setTransparencySetListener(TransparencyListener widthSetListener) {
        this.transparencyListener = widthSetListener;
    }



}
