/*
 * Enum with a single constant, Applications.
 */
package unnamed;

public enum UsageCategory {
    Applications,
}
