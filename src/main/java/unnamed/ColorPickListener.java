/*
 * Handles a picked color for one slot of a live-effect color list. It shows the color in the
 * preview image, writes it into the colors array at index, and pushes the whole array to the
 * breath light of the host's settings activity.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.lib.liveeffect.LiveEffectSettingActivity;

public final class ColorPickListener implements OnColorSelectedListener {

    public final ClickHandler host;
    public final ImageView preview;
    public final int[] colors;
    public final int index;

    public ColorPickListener(ClickHandler host, ImageView preview, int[] colors, int index) {
        this.host = host;
        this.preview = preview;
        this.colors = colors;
        this.index = index;
    }

    @Override
    public void onColorSelected(int color) {
        ColorDrawable drawable = new ColorDrawable(color);
        preview.setImageDrawable(drawable);
        // The array reference is stored uncopied, so the write is visible to every holder of that
        // array.
        colors[index] = color;
        ((LiveEffectSettingActivity) host.target).surfaceView.getBreathLight().setColors(colors);
    }
}
