/*
 * Contract exposing a readiness flag together with alpha and scale values.
 */
package unnamed;

public interface SizeProvider {
    boolean isReady();

    float getAlpha();

    float getScale();
}
