/*
 * Kotlin callback that takes a picked color as an Integer and applies it to one end of a
 * ColorGradientPickerLayout's gradient. Action 0 sets colors[1] and the second swatch; any other
 * action sets colors[0] and the first swatch. Each branch stores the color first, then redraws
 * that swatch from the stored value and calls updateGradientPreview, so the preview reads the new
 * color.
 */
package unnamed;

import com.lib.liveeffect.views.ColorGradientPickerLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorPickerListener implements Function1 {
    public final int action;
    public final ColorGradientPickerLayout layout;

    public ColorPickerListener(ColorGradientPickerLayout colorGradientPickerLayout, int action) {
        this.action = action;
        this.layout = colorGradientPickerLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        ColorGradientPickerLayout colorGradientPickerLayout = this.layout;
        // The argument must be a non-null Integer; anything else fails at this cast before any
        // state changes.
        int color = (Integer) obj;
        switch (i) {
            case 0:
                colorGradientPickerLayout.getColorOption().colors[1] = color;
                ColorPanelViews colorPanelViews = colorGradientPickerLayout.getBinding();
                colorPanelViews.colorTwoView.setImageDrawable(new ColorCircleDrawable(colorGradientPickerLayout.getResources(), colorGradientPickerLayout.getColorOption().colors[1], 1));
                colorGradientPickerLayout.updateGradientPreview();
                // Unit.INSTANCE is the Kotlin "no value" result that a Function1 must return.
                return Unit.INSTANCE;
            default:
                colorGradientPickerLayout.getColorOption().colors[0] = color;
                ColorPanelViews firstColorPanelViews = colorGradientPickerLayout.getBinding();
                firstColorPanelViews.colorOneView.setImageDrawable(new ColorCircleDrawable(colorGradientPickerLayout.getResources(), colorGradientPickerLayout.getColorOption().colors[0], 1));
                colorGradientPickerLayout.updateGradientPreview();
                return Unit.INSTANCE;
        }
    }
}
