package unnamed;

/**
 * A pooled key that goes back to its pool on release.
 */
public interface Releasable {
    void release();
}
