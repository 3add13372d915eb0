package unnamed;

/**
 * Set on a ParameterSettingView to take its layer parameters; ParameterSeekBarListener hands each
 * moved bar's value on to the preview through it.
 */
public interface OnParameterChangedListener {
}
