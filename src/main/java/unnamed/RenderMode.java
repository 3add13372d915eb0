/*
 * Three rendering choices: automatic, forced hardware or forced software.
 */
package unnamed;

public enum RenderMode {
        AUTOMATIC,
        HARDWARE,
        SOFTWARE;

        RenderMode() {
        }
    }
