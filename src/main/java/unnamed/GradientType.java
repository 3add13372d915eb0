/*
 * Plain enum with two gradient kinds: LINEAR and RADIAL.
 */
package unnamed;

public enum GradientType {
    LINEAR,
    RADIAL,
}
