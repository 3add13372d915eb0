package unnamed;

/**
 * A section of the customization screen that frees what it holds when the screen goes away.
 */
public interface Releasable2 {
    void release();

    /** Closes the section; the sections of this build hold nothing beyond what release frees. */
    default void close() {
    }
}
