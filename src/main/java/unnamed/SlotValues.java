/*
 * Stores up to ten ints by slot, with a bit mask recording which slots were set; slots outside 0
 * to 9 are ignored.
 */
package unnamed;

public final class SlotValues {
   public int presenceMask;
   public final int[] values = new int[10];

   public SlotValues() {
   }

   public final void setValue(int slot, int value) {
      if (slot >= 0 && slot < this.values.length) {
         this.presenceMask |= 1 << slot;
         this.values[slot] = value;
      }
   }

   public final int getPrimaryValue() {
      // Bit 128 marks slot 7, so 65535 comes back until slot 7 has been set.
      return (this.presenceMask & 128) != 0 ? this.values[7] : 65535;
   }
}
