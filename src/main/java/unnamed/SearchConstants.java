package unnamed;

public interface SearchConstants {
  /**
   * Shared handle to the DefaultStyles singleton for every implementer.
   */
  public static final DefaultStyles DEFAULT_INSTANCE = DefaultStyles.INSTANCE;
}
