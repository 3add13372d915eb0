package unnamed;

import android.view.View;

import com.lib.liveeffect.views.ColorGradientPickerLayout;

/**
 * Clicks on the gradient panel of ColorGradientPickerLayout. index 0 and 1 are the start and end
 * colour tiles (they open the colour dialog for colors[0] and colors[1]); 2 is the type button,
 * which steps through the types the preview draws (0 plain, 1 linear, 2 radial); 3 is the mode
 * button, which turns the linear gradient by 45 degrees a click.
 */
public final class PanelClickHandler implements View.OnClickListener {
    public final ColorGradientPickerLayout layout;
    public final int index;

    public PanelClickHandler(ColorGradientPickerLayout layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        GradientParams option = layout.getColorOption();
        switch (index) {
            case 0:
                // ColorPickerListener action 0 sets the second colour, any other action the first.
                layout.showColorPickerDialog(new ColorPickerListener(layout, 1));
                return;
            case 1:
                layout.showColorPickerDialog(new ColorPickerListener(layout, 0));
                return;
            case 2:
                option.type = (option.type + 1) % 3;
                layout.updateGradientPreview();
                return;
            default:
                option.mode = (option.mode + 45) % 360;
                layout.updateGradientPreview();
        }
    }
}
