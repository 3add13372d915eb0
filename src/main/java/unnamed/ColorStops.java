package unnamed;

/** The stops of a gradient colour read from XML: colours and their offsets, index by index. */
public final class ColorStops {
    public int[] first;
    public float[] second;
}
