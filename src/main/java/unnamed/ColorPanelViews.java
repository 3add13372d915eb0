/*
 * Each view of the gradient panel is passed in once through the constructor and kept in a final
 * field, so the picker code reaches every control by name without searching the view tree. In
 * field order each value label comes just before the seekbar it belongs to, for example hueLabel
 * before seekBar0 and alphaLabel before seekBar5, while the two groups and the two buttons sit
 * between those pairs.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of live_color_gradient_picker_view_layout (the gradient panel of ColorGradientPickerLayout):
 * the two end colours, the preview, the type and mode buttons, and six seekbars with their value
 * labels (seekBar0 hue, 1 and 2 the two positions, 3 lightness, 4 saturation, 5 alpha).
 * Arguments come in the order DataBinderMapperImpl passes them.
 */
public abstract class ColorPanelViews extends ViewDataBinding {
    public final ImageView previewImage;
    public final ImageView colorOneView;
    public final ImageView colorTwoView;
    public final TextView hueLabel;
    public final SeekBar seekBar0;
    public final LinearLayout linearGroup;
    public final TextView typeButton;
    public final TextView position0Label;
    /**
     * The position labels are numbered one lower than their seekbars: position0Label goes with
     * seekBar1 and position1Label with seekBar2, so keep the pairing in mind when setting a label
     * from a bar's value.
     */
    public final SeekBar seekBar1;
    public final TextView position1Label;
    public final SeekBar seekBar2;
    public final LinearLayout adjustGroup;
    public final TextView lightnessLabel;
    public final SeekBar seekBar3;
    public final TextView modeButton;
    public final TextView saturationLabel;
    public final SeekBar seekBar4;
    public final TextView alphaLabel;
    public final SeekBar seekBar5;

    /**
     * Every argument after root is copied unchanged into the field of the same name, and nothing
     * is checked for null, so a view that is absent stays null in its field.
     */
    public ColorPanelViews(Object component, View root, ImageView previewImage, ImageView colorOneView,
                           ImageView colorTwoView, TextView hueLabel, SeekBar seekBar0, LinearLayout linearGroup,
                           TextView typeButton, TextView position0Label, SeekBar seekBar1, TextView position1Label,
                           SeekBar seekBar2, LinearLayout adjustGroup, TextView lightnessLabel, SeekBar seekBar3,
                           TextView modeButton, TextView saturationLabel, SeekBar seekBar4, TextView alphaLabel,
                           SeekBar seekBar5) {
        super(root, 0, component);
        this.previewImage = previewImage;
        this.colorOneView = colorOneView;
        this.colorTwoView = colorTwoView;
        this.hueLabel = hueLabel;
        this.seekBar0 = seekBar0;
        this.linearGroup = linearGroup;
        this.typeButton = typeButton;
        this.position0Label = position0Label;
        this.seekBar1 = seekBar1;
        this.position1Label = position1Label;
        this.seekBar2 = seekBar2;
        this.adjustGroup = adjustGroup;
        this.lightnessLabel = lightnessLabel;
        this.seekBar3 = seekBar3;
        this.modeButton = modeButton;
        this.saturationLabel = saturationLabel;
        this.seekBar4 = seekBar4;
        this.alphaLabel = alphaLabel;
        this.seekBar5 = seekBar5;
    }
}
