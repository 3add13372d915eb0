/*
 * Value holder for a successful color extraction: a primary color, a hints value, a wallpaper id
 * and a timestamp, with field-by-field equality, hashing and a readable string form.
 */
package unnamed;

public final class ColorExtractionSuccess extends ColorExtractionResult {
  public final int colorHints;
  public final long extractTimestamp;
  public final int primaryColor;
  public final int wallpaperId;

  public ColorExtractionSuccess(int primaryColor, int colorHints, int wallpaperId, long extractTimestamp) {
    this.primaryColor = primaryColor;
    this.colorHints = colorHints;
    this.wallpaperId = wallpaperId;
    this.extractTimestamp = extractTimestamp;
  }

  @Override
  public String toString() {
    return new StringBuilder("Success(primaryColor=").append(this.primaryColor).append(", colorHints=").append(this.colorHints).append(", wallpaperId=")
        .append(this.wallpaperId).append(", extractTimestamp=").append(this.extractTimestamp).append(")").toString();
  }

  @Override
  public int hashCode() {
    // Folds the fields in the order primaryColor, colorHints, wallpaperId using the multiplier 31.
    // The long timestamp is then reduced by XORing its high and low 32 bits, so objects that are
    // equal under equals always hash equal.
    return (((((this.primaryColor * 31) + this.colorHints) * 31) + this.wallpaperId) * 31)
        + (int) (this.extractTimestamp ^ (this.extractTimestamp >>> 32));
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ColorExtractionSuccess)) {
      return false;
    }
    ColorExtractionSuccess colorExtractionSuccess = (ColorExtractionSuccess) other;
    if (this.primaryColor != colorExtractionSuccess.primaryColor) {
      return false;
    }
    if (this.colorHints != colorExtractionSuccess.colorHints) {
      return false;
    }
    if (this.wallpaperId != colorExtractionSuccess.wallpaperId) {
      return false;
    }
    if (this.extractTimestamp != colorExtractionSuccess.extractTimestamp) {
      return false;
    }
    return true;
  }

}
