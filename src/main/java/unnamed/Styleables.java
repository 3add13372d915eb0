package unnamed;

import com.r.launcher.cool.R;

/** The attribute sets the widget box's own views read (res/values/widgetbox_attrs.xml). */
public final class Styleables {
    private Styleables() {
    }

    /** ScrollPickerView: text size, text colour, item padding. */
    public static final int[] PICKER_ATTRS = R.styleable.ScrollPickerView;
    /** RoundImageView: corner radius. */
    public static final int[] ROUND_ATTRS = R.styleable.RoundImageView;

    /** AppCompat's theme attributes (index 117 is windowActionBar), read by ThemeUtils.checkAppCompatTheme. */
    public static final int[] APP_COMPAT_THEME = androidx.appcompat.R.styleable.AppCompatTheme;
}
