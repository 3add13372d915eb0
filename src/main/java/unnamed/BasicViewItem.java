/*
 * An EffectConfig that adds no state of its own; all three arguments go to the superclass.
 */
package unnamed;

public final class BasicViewItem extends EffectConfig {
  public BasicViewItem(int startOffset, int endOffset, String group) {
    super(startOffset, endOffset, group);
  }
}
