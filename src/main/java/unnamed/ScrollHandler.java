package unnamed;

public interface ScrollHandler {
    float getScrollFactor();

    /**
     * Returns nothing, so any result has to go into the passed arrays.
     */
    void dispatchScroll(FloatConverter converter, int totalSize, int[] sizes, DirectionMode direction, int[] outPositions);
}
