/*
 * Immutable two-value holder whose equality and hash treat null components as ordinary values.
 */
package unnamed;

import java.util.Objects;

public final class SafePair {
   public final Object first;
   public final Object second;

   public SafePair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof SafePair)) {
         return false;
      } else {
         SafePair that = (SafePair) other;
         // Objects.equals makes two null components match; an instance is never equal to a
         // non-SafePair, including null.
         return Objects.equals(that.first, this.first) && Objects.equals(that.second, this.second);
      }
   }

   @Override
   public final int hashCode() {
      Object value = this.first;
      int secondHash = 0;
      int firstHash;
      if (value == null) {
         firstHash = 0;
      } else {
         firstHash = value.hashCode();
      }

      value = this.second;
      if (value != null) {
         secondHash = value.hashCode();
      }

      // XOR makes swapped pairs collide and gives any pair with equal components a hash of 0; e.g.
      // ("a", "a") and (null, null) both give 0.
      return firstHash ^ secondHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Pair{");
      builder.append(this.first);
      builder.append(" ");
      return ViewUtils.appendObject(builder, this.second, "}");
   }
}
