/*
 * Loads layout, text and color settings from a theme style into public fields, using -1 for an
 * absent dimension and null for an absent color. The styled constructor reads every value from one
 * TypedArray and recycles it. The plain constructor only sets smallImageSize and keeps all the
 * defaults. resolveAttribute is separate from both: it reads a TemplateSet from the composer under
 * ATTRIBUTES_KEY and returns one of its TextStyle fields, chosen by id.
 */
package unnamed;
import androidx.compose.ui.text.TextStyle;

import android.content.Context;
import android.content.res.TypedArray;

import com.r.launcher.cool.R;

public final class ThemeAttributes {
    public final int smallImageSize;
    public final ParentStyle source;
    public int minWidth = -1;
    public int minHeight = -1;
    public int paddingTop = -1;
    public int paddingBottom = -1;
    public int maxWidth = -1;
    public int maxHeight = -1;
    public int cornerRadius = -1;
    public int strokeWidth = -1;
    public int marginStart = -1;
    public int marginEnd = -1;
    public int marginTop = -1;
    public int marginBottom = -1;
    public int elevation = -1;
    public int textSize = -1;
    public int iconSize = -1;
    public int iconPadding = -1;
    public int gap = -1;
    public int lineHeight = -1;
    public int radius = -1;
    public boolean enabled = false;
    public Integer colorPrimary = null;
    public Integer colorSecondary = null;
    public Integer colorAccent = null;

    public ThemeAttributes(Context context, int i, ParentStyle parentStyle) {
        this.source = parentStyle;
        // The argument i is a style resource. The numbers passed to the getters below are
        // positions in StyleableAttrs.attrs, not attribute ids.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, StyleableAttrs.attrs);
        try {
            // getDimension returns pixels as a float, and the cast truncates toward zero: 12.7
            // becomes 12, and the default -1.0 becomes -1 to mark a missing value.
            this.minWidth = (int) obtainStyledAttributes.getDimension(22, -1.0f);
            this.minHeight = (int) obtainStyledAttributes.getDimension(21, -1.0f);
            this.paddingTop = (int) obtainStyledAttributes.getDimension(4, -1.0f);
            this.paddingBottom = (int) obtainStyledAttributes.getDimension(3, -1.0f);
            this.maxWidth = (int) obtainStyledAttributes.getDimension(23, -1.0f);
            this.maxHeight = (int) obtainStyledAttributes.getDimension(20, -1.0f);
            this.cornerRadius = (int) obtainStyledAttributes.getDimension(15, -1.0f);
            this.strokeWidth = (int) obtainStyledAttributes.getDimension(14, -1.0f);
            this.marginStart = (int) obtainStyledAttributes.getDimension(7, -1.0f);
            this.marginEnd = (int) obtainStyledAttributes.getDimension(6, -1.0f);
            this.marginTop = (int) obtainStyledAttributes.getDimension(2, -1.0f);
            this.marginBottom = (int) obtainStyledAttributes.getDimension(1, -1.0f);
            this.elevation = (int) obtainStyledAttributes.getDimension(0, -1.0f);
            this.textSize = (int) obtainStyledAttributes.getDimension(13, -1.0f);
            this.iconSize = (int) obtainStyledAttributes.getDimension(11, -1.0f);
            this.iconPadding = (int) obtainStyledAttributes.getDimension(12, -1.0f);
            this.gap = (int) obtainStyledAttributes.getDimension(10, -1.0f);
            // Unlike the other dimensions, a missing lineHeight defaults to 10 pixels rather than
            // -1.
            this.lineHeight = (int) obtainStyledAttributes.getDimension(17, 10.0f);
            this.radius = (int) obtainStyledAttributes.getDimension(8, -1.0f);
            this.enabled = obtainStyledAttributes.getBoolean(5, false);
            // Without this attribute, the size falls back to the abc_slice_small_image_size
            // dimension in pixels, the same value the plain constructor uses.
            this.smallImageSize = (int) obtainStyledAttributes.getDimension(9, context.getResources().getDimensionPixelSize(R.dimen.abc_slice_small_image_size));
            // Each color is set only when present, so null tells an absent color apart from an
            // explicit 0.
            if (obtainStyledAttributes.hasValue(18)) {
                this.colorPrimary = Integer.valueOf(obtainStyledAttributes.getColor(18, 0));
            }
            if (obtainStyledAttributes.hasValue(19)) {
                this.colorSecondary = Integer.valueOf(obtainStyledAttributes.getColor(19, 0));
            }
            if (obtainStyledAttributes.hasValue(16)) {
                this.colorAccent = Integer.valueOf(obtainStyledAttributes.getColor(16, 0));
            }
        } finally {
            // Recycling in finally releases the TypedArray even when a read throws; the array must
            // not be touched afterwards.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Reads no style, so every dimension stays -1, including lineHeight (not 10 as in the styled
     * constructor). enabled stays false and the colors stay null.
     */
    public ThemeAttributes(Context context, ParentStyle parentStyle) {
        this.source = parentStyle;
        this.smallImageSize = context.getResources().getDimensionPixelSize(R.dimen.abc_slice_small_image_size);
    }


    /**
     * Key under which resolveAttribute looks up the TemplateSet in the composer.
     */
    public static final DefaultStateFactory ATTRIBUTES_KEY;

    static {
        ATTRIBUTES_KEY = new DefaultStateFactory(ServiceFactoryLambda.s);
    }

    public static final TextStyle resolveAttribute(int id, gg0 composer) {
        // The composer must be an lg0, or this cast throws ClassCastException.
        TemplateSet attributes = (TemplateSet) ((lg0) composer).k(ATTRIBUTES_KEY);
        // The id passes through ViewUtils.toZeroBased, and the result, 0 to 14, picks one
        // TemplateSet field. The field order differs from the case order: 0 gives j and 3 gives a.
        switch (ViewUtils.toZeroBased(id)) {
            case 0:
                return attributes.j;
            case 1:
                return attributes.k;
            case 2:
                return attributes.l;
            case 3:
                return attributes.a;
            case 4:
                return attributes.b;
            case 5:
                return attributes.c;
            case 6:
                return attributes.d;
            case 7:
                return attributes.e;
            case 8:
                return attributes.f;
            case 9:
                return attributes.m;
            case 10:
                return attributes.n;
            case 11:
                return attributes.o;
            case 12:
                return attributes.g;
            case 13:
                return attributes.h;
            case 14:
                return attributes.i;
            default:
                // Any other value ends here; the null return is reached only if failNoWhenBranch
                // returns normally.
                ThrowHelper.failNoWhenBranch();
                return null;
        }
    }
}
