/*
 * EffectConfig subclass that adds nothing and passes start, end and the line to the parent.
 */
package unnamed;

public final class SimpleTextEntry extends EffectConfig {
    public SimpleTextEntry(int start, int end, String line) {
        super(start, end, line);
    }
}
