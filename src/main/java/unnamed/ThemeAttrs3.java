/*
 * Two fixed int tables exposed as shared constants, holding five and four entries.
 */
package unnamed;

public abstract class ThemeAttrs3 {
    public static final int[] PRIMARY_ATTRS = new int[] {
        2130968661, 2130968662, 2130969189, 2130969272, 2130969322
    };
    public static final int[] SECONDARY_ATTRS = new int[] {
        2130969058, 2130969059, 2130969679, 2130970159
    };
}
