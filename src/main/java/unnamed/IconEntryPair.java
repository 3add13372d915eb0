/*
 * Immutable pairing of a MutatePriority entry with its EntryOptions.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;

public final class IconEntryPair {
   public final MutatePriority entry;
   public final EntryOptions options;

   public IconEntryPair(MutatePriority entry, EntryOptions options) {
      this.entry = entry;
      this.options = options;
   }
}
