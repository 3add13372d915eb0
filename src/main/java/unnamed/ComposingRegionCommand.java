/*
 * Edit command that replaces any composing region in an EditBuffer with the span between start and
 * end, clamped to the buffer; equals, hashCode and toString give it value semantics over the two
 * ints.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class ComposingRegionCommand implements ElementVisitor {
   public final int start;
   public final int end;

   public ComposingRegionCommand(int start, int end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public final void applyTo(EditBuffer editBuffer) {
      // Drop any existing composition before setting the new region
      if (editBuffer.compositionStart != -1) {
         editBuffer.compositionStart = -1;
         editBuffer.compositionEnd = -1;
      }

      // Both ends are clamped to 0..length and may arrive in either order; e.g. start 5, end 2 on
      // a 4-char buffer gives min 4 and clampedEnd 2, so the range set is (2, 4).
      int min = RangesKt.coerceIn(this.start, 0, editBuffer.cursor.length());
      int clampedEnd = RangesKt.coerceIn(this.end, 0, editBuffer.cursor.length());
      // Equal clamped ends, such as both lying past the end, leave the buffer with no composition
      // at all.
      if (min != clampedEnd) {
         if (min < clampedEnd) {
            editBuffer.setComposingRange(min, clampedEnd);
         } else {
            editBuffer.setComposingRange(clampedEnd, min);
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ComposingRegionCommand)) {
         return false;
      } else {
         ComposingRegionCommand that = (ComposingRegionCommand) other;
         if (this.start != that.start) {
            return false;
         } else {
            return this.end == that.end;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Equal fields give equal hashes; e.g. start 1, end 2 hashes to 33.
      return this.start * 31 + this.end;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SetComposingRegionCommand(start=");
      builder.append(this.start);
      builder.append(", end=");
      return ViewUtils.appendInt(builder, this.end, ')');
   }
}
