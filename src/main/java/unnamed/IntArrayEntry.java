/*
 * An EffectConfig that also carries an int array, stored by reference without copying.
 */
package unnamed;

public final class IntArrayEntry extends EffectConfig {
  public final int[] resIds;

  public IntArrayEntry(int startOffset, int endOffset, String group, int[] indices) {
    super(startOffset, endOffset, group);
    this.resIds = indices;
  }
}
