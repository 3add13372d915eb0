/*
 * Holds a log tag made once by LogTags.tag from "Data".
 */
package unnamed;

public abstract class DataTag {
  public static final String dataTag;

  static {
    dataTag = LogTags.tag("Data");
  }
}
