/*
 * A tappable circle of one color with a checkmark that shows when the swatch is selected. A click
 * passes the color to the listener given at construction. The swatch layout is inflated into this
 * frame, and the swatch and checkmark image views are looked up once in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ColorSwatchView extends FrameLayout implements View.OnClickListener {
    public final int color;
    public final OnColorSelectedListener listener;
    public final ImageView swatch;
    public final ImageView checkmark;

    public ColorSwatchView(Context context, int color, boolean checked, ColorPickerDialogFragment3 colorPickerDialogFragment3) {
        super(context);
        this.color = color;
        this.listener = colorPickerDialogFragment3;
        LayoutInflater.from(context).inflate(com.r.launcher.cool.R.layout.extra_color_picker_swatch, this);
        this.swatch = (ImageView) findViewById(com.r.launcher.cool.R.id.color_picker_swatch);
        this.checkmark = (ImageView) findViewById(com.r.launcher.cool.R.id.color_picker_checkmark);
        // Both setters use swatch and checkmark, so they must run after the findViewById lookups.
        setColor(color);
        setChecked(checked);
        setOnClickListener(this);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden checkmark takes no space in the layout.
     */
    private void setChecked(boolean checked) {
        if (checked) {
            this.checkmark.setVisibility(View.VISIBLE);
        } else {
            this.checkmark.setVisibility(View.GONE);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OnColorSelectedListener colorListener = this.listener;
        // A null listener passed to the constructor makes clicks do nothing.
        if (colorListener != null) {
            colorListener.onColorSelected(this.color);
        }
    }

    public void setColor(int color) {
        // Builds a new ColorCircleDrawable on each call; the color field is final and not updated
        // here, so clicks still report the constructor's color.
        this.swatch.setImageDrawable(new ColorCircleDrawable(this.getResources(), color, 0));
    }
}
