package unnamed;

/**
 * Holds an entry together with its options. Fields are fixed at construction.
 */
public final class IconEntryPair {
   public final DispatcherKind entry;
   public final EntryOptions options;

   public IconEntryPair(DispatcherKind entry, EntryOptions options) {
      this.entry = entry;
      this.options = options;
   }
}
