/*
 * Static helpers that build and throw exceptions; none of them returns normally. throwUnchecked
 * throws a zzhb through a generic cast, which lets a checked type escape without a throws clause.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzhb;

public final class ExceptionThrower {
   public static void throwNullSubfield(int fieldId, Object source) {
      String s = source.toString();
      int l = s.length();
      // Capacity is the source length plus 40, which covers the 38 fixed characters and a one- or
      // two-digit id without resizing.
      StringBuilder sb = new StringBuilder(l + 40);
      sb.append("Source subfield ");
      sb.append(fieldId);
      sb.append(" is present but null: ");
      sb.append(s);
      throw new IllegalStateException(sb.toString());
   }

   public static void throwUnsupported(String message) {
      throw new UnsupportedOperationException(message);
   }

   public static void throwIllegalState(String message, Throwable cause) {
      throw new IllegalStateException(message, cause);
   }

   public static void throwUnchecked(String message) {
      throw rethrowUnchecked(new zzhb(message));
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
      // T is erased at runtime, so the cast does nothing and the same throwable is thrown
      // unchanged.
      throw (T)t;
   }
}
