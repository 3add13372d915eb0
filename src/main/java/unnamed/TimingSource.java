/*
 * Declares getters for a time span, progress, delay and three transform values.
 */
package unnamed;

public interface TimingSource {
    long getStartTime();
    long getEndTime();

    float getProgress();

    long getDelay();

    float getScale();
    float getAlpha();
    float getRotation();
}
