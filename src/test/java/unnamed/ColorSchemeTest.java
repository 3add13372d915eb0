/*
 * Pins three behaviours of ColorScheme and ColorStrings. A seed that is too grey is replaced by
 * GOOGLE_BLUE, except in the CONTENT style. Each accent palette holds twelve shades, running from
 * lightest to opaque black. Hex output keeps only the six RGB digits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The Material You palettes the colour picker builds its wallpaper options from. */
public class ColorSchemeTest {

    @Test
    public void greySeedFallsBackToBlueExceptForContent() {
        int grey = 0xFF808080;
        assertEquals(ColorScheme.GOOGLE_BLUE, new ColorScheme(grey, false, ColorStyle.TONAL_SPOT).getSeedColor());
        assertEquals(grey, new ColorScheme(grey, false, ColorStyle.CONTENT).getSeedColor());
        assertEquals(ColorScheme.GOOGLE_BLUE, new ColorScheme(0, true, ColorStyle.CONTENT).getSeedColor());
    }

    @Test
    public void paletteRunsFromLightestToBlack() {
        ColorScheme scheme = new ColorScheme(0xFFE53935, false, ColorStyle.VIBRANT);
        assertEquals(12, scheme.accent1.size());
        assertEquals(0xFF000000, (int) scheme.accent1.get(11));
        // Shade 10 (L* 99) is lighter than shade 500 (L* 49.6).
        assertEquals(true, luminance(scheme.accent1.get(0)) > luminance(scheme.accent1.get(6)));
    }

    @Test
    public void overlayHexDropsAlpha() {
        assertEquals("1B6EF3", ColorStrings.toHex(0xFF1B6EF3));
    }

    /**
     * Sums the red, green and blue bytes into a value from 0 to 765. This is enough to order
     * shades from light to dark but is not true luminance; 0xFF808080 gives 128 × 3 = 384.
     */
    private static int luminance(int c) {
        return ((c >> 16) & 0xFF) + ((c >> 8) & 0xFF) + (c & 0xFF);
    }
}
