package unnamed;

/**
 * The scope a Converter saves a value in: it tells which values the saved state can hold.
 */
public interface StateSaveScope {
    boolean canBeSaved(Object value);
}
