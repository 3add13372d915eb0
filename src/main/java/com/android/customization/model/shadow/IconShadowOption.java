package com.android.customization.model.shadow;

import androidx.annotation.Keep;

/**
 * The shadows of an icon style: outer and inner shadow of the plate, outer, inner and long
 * shadow of the logo. Each is off until the style's JSON turns it on.
 */
@Keep
public class IconShadowOption {
    public Shadow bgOutShadow = new Shadow();
    public Shadow bgInShadow = new Shadow();
    public Shadow logoOutShadow = new Shadow();
    public Shadow logoInShadow = new Shadow();
    public Shadow logoLongShadow = new Shadow();

    /** One shadow: blur radius and offset in pixels, colour as ARGB. */
    @Keep
    public static class Shadow {
        public boolean enable;
        public int radius;
        public int color = 0x66000000;
        public int offsetX;
        public int offsetY;
    }
}
