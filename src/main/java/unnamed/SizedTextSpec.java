/*
 * EffectConfig subclass with fixed maxLines and bold, plus mutable visible, weight, index and
 * tags; visible starts false and tags starts null.
 */
package unnamed;

public final class SizedTextSpec extends EffectConfig {
   public final boolean bold;
   public final int maxLines;
   public boolean visible;
   public float weight;
   public int index;
   public String[] tags;

   public SizedTextSpec(int start, int end, int maxLines, String tag, boolean bold) {
      super(start, end, tag);
      this.visible = false;
      this.maxLines = maxLines;
      this.bold = bold;
   }
}
