/*
 * Holds the smallest and largest red, green and blue values in a slice of the int colour array at
 * histogram.colors, from firstIndex to lastIndex inclusive. The constructor fits the bounds at
 * once, and volume measures the resulting box. Alpha is ignored. lastIndex can change, so
 * fitBounds must run again afterwards for the bounds to match the new slice.
 */
package unnamed;

import android.graphics.Color;

public final class ColorBox {
    public final int firstIndex;
    public final LauncherWidgetManager histogram;
    public int lastIndex;
    public int maxBlue;
    public int maxGreen;
    public int maxRed;
    public int minBlue;
    public int minGreen;
    public int minRed;

    public ColorBox(LauncherWidgetManager launcherWidgetManager, int firstIndex, int lastIndex) {
        this.histogram = launcherWidgetManager;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        fitBounds();
    }

    public final int volume() {
        // Each span counts both ends: reds 10 to 20, greens all 0 and blues 5 to 6 give 11 * 1 * 2
        // = 22.
        return (this.maxBlue - this.minBlue + 1) * (this.maxRed - this.minRed + 1) * (this.maxGreen - this.minGreen + 1);
    }

    public final void fitBounds() {
        // Minima start at the top of the 0 to 255 range and maxima at the bottom, so the first
        // colour read sets both.
        this.minBlue = 255;
        this.minGreen = 255;
        this.minRed = 255;
        this.maxBlue = 0;
        this.maxGreen = 0;
        this.maxRed = 0;
        for (int i = this.firstIndex; i <= this.lastIndex; i++) {
            int color = ((int[]) this.histogram.colors)[i];
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (red > this.maxRed) {
                this.maxRed = red;
            }
            if (red < this.minRed) {
                this.minRed = red;
            }
            if (green > this.maxGreen) {
                this.maxGreen = green;
            }
            if (green < this.minGreen) {
                this.minGreen = green;
            }
            if (blue > this.maxBlue) {
                this.maxBlue = blue;
            }
            if (blue < this.minBlue) {
                this.minBlue = blue;
            }
        }
    }
}
