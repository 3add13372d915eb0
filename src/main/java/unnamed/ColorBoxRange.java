/*
 * Describes a box over an inclusive slice, lowerIndex to upperIndex, of the manager's packed
 * colors. The constructor runs fitBox at once, so the bounds and population are set from the
 * start. Because upperIndex stays writable, fitBox must run again after it changes to keep the box
 * in step with the slice.
 */
package unnamed;

public final class ColorBoxRange {
    public int population;
    public int minRed;
    public int maxRed;
    public int minGreen;
    public int maxGreen;
    public int minBlue;
    public int maxBlue;
    public final PrefsManager manager;
    public final int lowerIndex;
    public int upperIndex;

    public final int getVolume() {
        // Each extent counts both ends: 0 to 31 on every channel gives 32 * 32 * 32 = 32768, and a
        // single color gives 1.
        return ((this.maxBlue - this.minBlue) + 1) * (((this.maxGreen - this.minGreen) + 1) * ((this.maxRed - this.minRed) + 1));
    }

    // Recomputes the population and the bounds of the box from its color range
    public final void fitBox() {
        int[] colors = (int[]) this.manager.colors;
        int[] histogram = (int[]) this.manager.histogram;
        int minR = Integer.MAX_VALUE;
        int minG = Integer.MAX_VALUE;
        int minB = Integer.MAX_VALUE;
        int maxR = Integer.MIN_VALUE;
        int maxG = Integer.MIN_VALUE;
        int maxB = Integer.MIN_VALUE;
        int count = 0;
        // If lowerIndex exceeds upperIndex the loop never runs, so population ends at 0 and the
        // mins and maxes keep their starting extremes.
        for (int index = this.lowerIndex; index <= this.upperIndex; index++) {
            int color = colors[index];
            count += histogram[color];
            // Bits 10-14, 5-9 and 0-4 hold red, green and blue; for example 1057 = 1024 + 32 + 1
            // unpacks to 1, 1, 1.
            int r = (color >> 10) & 31;
            int g = (color >> 5) & 31;
            int b = color & 31;
            if (r > maxR) {
                maxR = r;
            }
            if (r < minR) {
                minR = r;
            }
            if (g > maxG) {
                maxG = g;
            }
            if (g < minG) {
                minG = g;
            }
            if (b > maxB) {
                maxB = b;
            }
            if (b < minB) {
                minB = b;
            }
        }
        this.minRed = minR;
        this.maxRed = maxR;
        this.minGreen = minG;
        this.maxGreen = maxG;
        this.minBlue = minB;
        this.maxBlue = maxB;
        this.population = count;
    }

    public ColorBoxRange(PrefsManager prefsManager, int i, int i2) {
        this.manager = prefsManager;
        this.lowerIndex = i;
        this.upperIndex = i2;
        fitBox();
    }

}
