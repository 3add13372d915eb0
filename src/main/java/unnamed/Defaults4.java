/*
 * Holds a shared instance and the PresetValue.DEFAULT constant as static fields.
 */
package unnamed;

public final class Defaults4 {
    public static final Defaults4 instance = new Defaults4();
    public static final PresetValue defaultValue = PresetValue.DEFAULT;
}
