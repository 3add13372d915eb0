/*
 * Holds a media item's path, duration, size, display name, height and width in public mutable
 * fields, and toString prints them all.
 */
package unnamed;

public final class MediaModel {
  public String path;
  
  public int duration;
  
  public long size;
  
  public String displayName;
  
  public int height;
  
  public int width;
  
  /**
   * Path and displayName are wrapped in single quotes, and a null field prints as null because
   * StringBuilder.append writes that text.
   */
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("MediaModel{path='");
    stringBuilder.append(this.path);
    stringBuilder.append("', duration=");
    stringBuilder.append(this.duration);
    stringBuilder.append(", size=");
    stringBuilder.append(this.size);
    stringBuilder.append(", displayName='");
    stringBuilder.append(this.displayName);
    stringBuilder.append("', height=");
    stringBuilder.append(this.height);
    stringBuilder.append(", width=");
    stringBuilder.append(this.width);
    stringBuilder.append('}');
    return stringBuilder.toString();
  }
}
