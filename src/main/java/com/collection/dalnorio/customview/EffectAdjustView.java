/*
 * Section view with size and rotation seek bars plus step buttons, whose values live in the
 * "EffectAdjustView" preferences. The constructor loads them into the fields, bars and labels.
 * Each button click reloads them, steps one value and passes both to applyEffectValues. That
 * method saves them, updates the labels and broadcasts them as "EffectAdjustValues" to this app's
 * package. A SeekBarKindHandler built with kind 3 listens to both bars.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.r.launcher.cool.R;

import unnamed.SeekBarKindHandler;

public class EffectAdjustView extends SectionView implements View.OnClickListener {
    public final SeekBar sizeSeekBar;
    public final TextView sizeText;
    public final SeekBar rotateSeekBar;
    public final TextView rotateText;
    public final SharedPreferences.Editor prefsEditor;
    public int size;
    public int rotate;

    public EffectAdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBarKindHandler(this, 3);
        LayoutInflater.from(context).inflate(R.layout.edititem_effect_adjust, this, true);
        this.sizeSeekBar = this.findViewById(R.id.size_progress);
        ImageView sizeDownButton = this.findViewById(R.id.size_down);
        ImageView sizeUpButton = this.findViewById(R.id.size_up);
        this.sizeText = this.findViewById(R.id.size_value);
        this.rotateSeekBar = this.findViewById(R.id.rotate_progress);
        ImageView rotateDownButton = this.findViewById(R.id.rotate_down);
        ImageView rotateUpButton = this.findViewById(R.id.rotate_up);
        this.rotateText = this.findViewById(R.id.rotate_value);
        SharedPreferences sharedPreferences = context.getSharedPreferences("EffectAdjustView", Context.MODE_PRIVATE);
        this.prefsEditor = sharedPreferences.edit();
        this.sizeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        this.rotateSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        sizeDownButton.setOnClickListener(this);
        sizeUpButton.setOnClickListener(this);
        rotateDownButton.setOnClickListener(this);
        rotateUpButton.setOnClickListener(this);
        // Size defaults to 50 and rotation to 0 when nothing has been saved.
        this.size = sharedPreferences.getInt("sizeValue", 50);
        this.rotate = sharedPreferences.getInt("rotateValue", 0);
        this.sizeSeekBar.setProgress(this.size);
        this.rotateSeekBar.setProgress(this.rotate);
        this.sizeText.setText(String.valueOf(this.size));
        this.rotateText.setText(String.valueOf(this.rotate));
    }

    /**
     * There is no range check here; onClick clamps the values before it calls this method.
     */
    public final void applyEffectValues(int size, int rotate) {
        SharedPreferences.Editor editor = this.prefsEditor;
        editor.putInt("sizeValue", size);
        editor.putInt("rotateValue", rotate);
        // commit() writes synchronously, so the values are stored before the broadcast goes out.
        editor.commit();
        this.sizeText.setText(String.valueOf(size));
        this.rotateText.setText(String.valueOf(rotate));
        Intent intent = new Intent("EffectAdjustValues");
        intent.putExtra("sizeValue", size);
        intent.putExtra("rotateValue", rotate);
        // The broadcast only reaches receivers in this app's package.
        intent.setPackage(this.getContext().getPackageName());
        this.getContext().sendBroadcast(intent);
    }

    @Override
    public final void onClick(View v) {
        // Reloading from preferences makes each step start from the last saved values instead of
        // from the fields.
        SharedPreferences sharedPreferences = this.getContext().getSharedPreferences("EffectAdjustView", Context.MODE_PRIVATE);
        this.size = sharedPreferences.getInt("sizeValue", 50);
        this.rotate = sharedPreferences.getInt("rotateValue", 0);
        int id = v.getId();
        SeekBar seekBar = this.sizeSeekBar;
        // Size moves by 10 within 1 to 100: 95 up gives 105, which is clamped to 100, and 5 down
        // gives -5, which is raised to 1.
        if (id == R.id.size_down) {
            this.size -= 10;
            if (this.size < 1) {
                this.size = 1;
            }
            seekBar.setProgress(this.size);
        } else if (id == R.id.size_up) {
            this.size += 10;
            if (this.size > 100) {
                this.size = 100;
            }
            seekBar.setProgress(this.size);
        } else {
            SeekBar seekBar1 = this.rotateSeekBar;
            // Rotation moves by 15 within 0 to 360: 350 up gives 365, which is clamped to 360, and
            // 10 down gives -5, which is raised to 0.
            if (id == R.id.rotate_down) {
                this.rotate -= 15;
                if (this.rotate < 0) {
                    this.rotate = 0;
                }
                seekBar1.setProgress(this.rotate);
            } else if (id == R.id.rotate_up) {
                this.rotate += 15;
                if (this.rotate > 360) {
                    this.rotate = 360;
                }
                seekBar1.setProgress(this.rotate);
            }
        }
        // This is called for every click, so an id that matches no button re-saves and
        // re-broadcasts the reloaded values unchanged.
        this.applyEffectValues(this.size, this.rotate);
    }
}
