package unnamed;

/**
 * One tile of the sliding puzzle widget: the drawable that shows its number (or the blank).
 */
public final class PuzzleTile {
    public final int imageRes;

    public PuzzleTile(int imageRes) {
        this.imageRes = imageRes;
    }
}
