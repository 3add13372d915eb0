/*
 * Three load phases, whose ordinal order is Initial, Main, Final.
 */
package unnamed;

public enum LoadPhase {
    Initial,
    Main,
    Final;
}
