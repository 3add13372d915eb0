/*
 * Holds a document, options and a source type. toString names type 1 Document, type 2
 * RenderOptions and any other type the text null.
 */
package unnamed;

public final class RenderSource {
  public RuleSelector document;
  public TextStyleConfig renderOptions;
  public int sourceType;

  @Override
  public final String toString() {
    return document + " {...} (src=" + ((sourceType == 1) ? "Document"
                                     : (sourceType == 2) ? "RenderOptions"
                                                         : "null")
                                    + ')';
  }
}
