package unnamed;

public interface SizeMeasurer extends FileHandler {
  /**
   * Adds a size computation, driven by Options, to FileHandler.
   */
  int computeSize(Options paramOptions);
}
