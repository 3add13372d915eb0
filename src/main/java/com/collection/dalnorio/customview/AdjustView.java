/*
 * Section view with four seek bars and step buttons for width, height, x and y, each value shown
 * in a label beside its bar. The constructor loads the saved values from the "AdjustView"
 * preferences into the fields, bars and labels. A button click reloads those values, moves one of
 * them by a step of 10 within its range and hands all four to applyAdjustValues. That method saves
 * them, refreshes the labels and broadcasts them as "SeekBarValues" to this app's package, so the
 * stored values, the labels and any receiver stay in step. One SeekBarKindHandler instance listens
 * to all four bars.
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

public class AdjustView extends SectionView implements View.OnClickListener {
    public final SeekBar widthSeekBar;
    public final TextView widthText;
    public final SeekBar heightSeekBar;
    public final TextView heightText;
    public final SeekBar xSeekBar;
    public final TextView xText;
    public final SeekBar ySeekBar;
    public final TextView yText;
    public final SharedPreferences.Editor prefsEditor;
    /**
     * Working copies of the four values, filled from preferences in the constructor and filled
     * again at the start of every click.
     */
    public int width;
    public int height;
    public int x;
    public int y;

    public AdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBarKindHandler(this, 0);
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // is why the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.edititem_adjust, this, true);
        this.widthSeekBar = findViewById(R.id.width_progress);
        ImageView widthDownButton = findViewById(R.id.width_down);
        ImageView widthUpButton = findViewById(R.id.width_up);
        this.widthText = findViewById(R.id.width_value);
        this.heightSeekBar = findViewById(R.id.height_progress);
        ImageView heightDownButton = findViewById(R.id.height_down);
        ImageView heightUpButton = findViewById(R.id.height_up);
        this.heightText = findViewById(R.id.height_value);
        this.xSeekBar = findViewById(R.id.x_progress);
        ImageView xDownButton = findViewById(R.id.x_down);
        ImageView xUpButton = findViewById(R.id.x_up);
        this.xText = findViewById(R.id.x_value);
        this.ySeekBar = findViewById(R.id.y_progress);
        ImageView yDownButton = findViewById(R.id.y_down);
        TextView xTextView = this.xText;
        ImageView yUpButton = findViewById(R.id.y_up);
        TextView heightTextView = this.heightText;
        this.yText = findViewById(R.id.y_value);
        TextView yTextView = this.yText;
        TextView widthTextView = this.widthText;
        // The editor is kept as a field so every later write reuses it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("AdjustView", Context.MODE_PRIVATE);
        this.prefsEditor = sharedPreferences.edit();
        this.widthSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        this.heightSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        this.xSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        this.ySeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        widthDownButton.setOnClickListener(this);
        widthUpButton.setOnClickListener(this);
        heightDownButton.setOnClickListener(this);
        heightUpButton.setOnClickListener(this);
        xDownButton.setOnClickListener(this);
        xUpButton.setOnClickListener(this);
        yDownButton.setOnClickListener(this);
        yUpButton.setOnClickListener(this);
        // These defaults apply when a key has never been saved: 50 for width, height and x, and 0
        // for y.
        this.width = sharedPreferences.getInt("widthValue", 50);
        this.height = sharedPreferences.getInt("heightValue", 50);
        this.x = sharedPreferences.getInt("xValue", 50);
        this.y = sharedPreferences.getInt("yValue", 0);
        // The bars and labels are both filled from the loaded fields, so from the start they show
        // the saved state.
        this.widthSeekBar.setProgress(this.width);
        this.heightSeekBar.setProgress(this.height);
        this.xSeekBar.setProgress(this.x);
        this.ySeekBar.setProgress(this.y);
        widthTextView.setText(String.valueOf(this.width));
        heightTextView.setText(String.valueOf(this.height));
        xTextView.setText(String.valueOf(this.x));
        yTextView.setText(String.valueOf(this.y));
    }

    /**
     * The four values are used as given, with no clamping here; onClick clamps them before it
     * calls this method.
     */
    public final void applyAdjustValues(int width, int height, int x, int y) {
        SharedPreferences.Editor editor = this.prefsEditor;
        editor.putInt("widthValue", width);
        editor.putInt("heightValue", height);
        editor.putInt("xValue", x);
        editor.putInt("yValue", y);
        // commit() writes synchronously, so the values are stored before the broadcast below is
        // sent.
        editor.commit();
        this.widthText.setText(String.valueOf(width));
        this.heightText.setText(String.valueOf(height));
        this.xText.setText(String.valueOf(x));
        this.yText.setText(String.valueOf(y));
        // The extras use the same key names as the preferences, so a receiver reads each value by
        // the name it is stored under.
        Intent intent = new Intent("SeekBarValues");
        intent.putExtra("widthValue", width);
        intent.putExtra("heightValue", height);
        intent.putExtra("xValue", x);
        intent.putExtra("yValue", y);
        // Limiting the intent to this app's package keeps the broadcast from reaching other apps.
        intent.setPackage(this.getContext().getPackageName());
        this.getContext().sendBroadcast(intent);
    }

    @Override
    public final void onClick(View v) {
        // Values are reloaded from preferences rather than taken from the fields, so each step
        // starts from the last saved state.
        SharedPreferences sharedPreferences = this.getContext().getSharedPreferences("AdjustView", Context.MODE_PRIVATE);
        this.width = sharedPreferences.getInt("widthValue", 50);
        this.height = sharedPreferences.getInt("heightValue", 50);
        this.x = sharedPreferences.getInt("xValue", 50);
        this.y = sharedPreferences.getInt("yValue", 0);
        int id = v.getId();
        SeekBar seekBar = this.widthSeekBar;
        // Width and height stay within 1 to 100. A stored width of 95 plus 10 gives 105, which is
        // clamped to 100, and a width of 5 minus 10 gives -5, which is raised to 1.
        if (id == R.id.width_down) {
            this.width -= 10;
            if (this.width < 1) {
                this.width = 1;
            }
            seekBar.setProgress(this.width);
        } else if (id == R.id.width_up) {
            this.width += 10;
            if (this.width > 100) {
                this.width = 100;
            }
            seekBar.setProgress(this.width);
        } else {
            SeekBar seekBar1 = this.heightSeekBar;
            if (id == R.id.height_down) {
                this.height -= 10;
                if (this.height < 1) {
                    this.height = 1;
                }
                seekBar1.setProgress(this.height);
            } else if (id == R.id.height_up) {
                this.height += 10;
                if (this.height > 100) {
                    this.height = 100;
                }
                seekBar1.setProgress(this.height);
            } else {
                SeekBar seekBar2 = this.xSeekBar;
                // x and y go down to 0 rather than 1: an x of 5 minus 10 gives -5, which is set to
                // 0.
                if (id == R.id.x_down) {
                    this.x -= 10;
                    if (this.x < 0) {
                        this.x = 0;
                    }
                    seekBar2.setProgress(this.x);
                } else if (id == R.id.x_up) {
                    this.x += 10;
                    if (this.x > 100) {
                        this.x = 100;
                    }
                    seekBar2.setProgress(this.x);
                } else {
                    SeekBar seekBar3 = this.ySeekBar;
                    if (id == R.id.y_down) {
                        this.y -= 10;
                        if (this.y < 0) {
                            this.y = 0;
                        }
                        seekBar3.setProgress(this.y);
                    } else if (id == R.id.y_up) {
                        this.y += 10;
                        if (this.y > 100) {
                            this.y = 100;
                        }
                        seekBar3.setProgress(this.y);
                    }
                }
            }
        }
        // This runs for every click, including an id that matches none of the buttons; in that
        // case the reloaded values are saved and broadcast again unchanged.
        this.applyAdjustValues(this.width, this.height, this.x, this.y);
    }
}
