/*
 * Maps a long input and a DensityProvider to a float.
 */
package unnamed;

public interface FloatEvaluator {
    float evaluate(long input, DensityProvider density);
}
