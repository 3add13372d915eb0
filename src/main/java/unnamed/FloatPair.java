package unnamed;

/** Two floats, as a range (first to second) or an x/y pair. */
public final class FloatPair {
    public final float first;
    public final float second;

    public FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
