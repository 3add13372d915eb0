package unnamed;

/**
 * The outcome of reading a wallpaper's colours: ColorExtractionSuccess or SkippedResult.
 */
public abstract class ColorExtractionResult {
}
