package unnamed;

/**
 * A vector animation of fixed length (CachePolicy): it runs durationMillis after a start delay of
 * delayMillis.
 */
public interface AdResult extends CachePolicy {
    int getDurationMillis();

    int getDelayMillis();
}
