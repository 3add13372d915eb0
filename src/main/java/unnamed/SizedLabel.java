/*
 * Immutable holder of a label with a weight and a size; the constructor takes size first, then
 * weight, then label.
 */
package unnamed;

public final class SizedLabel {
    public final String label;
    public final float weight;
    public final float size;

    public SizedLabel(float size, float weight, String label) {
        this.label = label;
        this.weight = weight;
        this.size = size;
    }
}
