/*
 * Adds nothing to EffectConfig; passes start, end and value to its constructor unchanged.
 */
package unnamed;

public final class LauncherItemSpan extends EffectConfig {
    public LauncherItemSpan(int start, int end, String value) {
        super(start, end, value);
    }
}
