package unnamed;

public interface SizeMeasurer extends ImageCallback {
  /**
   * Adds a size computation, driven by Options, to the encoder (ImageCallback).
   */
  int computeSize(Options paramOptions);
}
