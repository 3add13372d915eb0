/*
 * Builds the text document for a keyframe. It copies the given TransformState's origin, keyframe
 * texts and scales into a reused target state, then fills a reused result document. The result
 * takes its text from baseAnimation.secondary and every other attribute from either the start or
 * the end document. The same result object is overwritten and returned on every call, so a caller
 * that keeps it across calls sees it change.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.PorterDuffColorFilter;

public final class TextKeyframeInterpolator extends TaggedHolder {
  public final TransformState targetFrame;
  
  public final TaggedHolder baseAnimation;
  
  public final TextDocument resultFrame;
  
  public TextKeyframeInterpolator(TransformState paramTransformState, TaggedHolder paramTaggedHolder, TextDocument paramTextDocument) {
    super(5);
    this.targetFrame = paramTransformState;
    this.baseAnimation = paramTaggedHolder;
    this.resultFrame = paramTextDocument;
  }
  
  /**
   * startValue and endValue must both be TextDocuments, or the casts throw.
   */
  @Override
  public final Object getColorFilter(TransformState paramTransformState) {
    float originX = paramTransformState.originX;
    float originY = paramTransformState.originY;
    String startText = ((TextDocument)paramTransformState.startValue).text;
    String endText = ((TextDocument)paramTransformState.endValue).text;
    float startScale = paramTransformState.startScale;
    float endScale = paramTransformState.endScale;
    float currentScale = paramTransformState.currentScale;
    TransformState transformState = this.targetFrame;
    transformState.originX = originX;
    transformState.originY = originY;
    // The target state receives the two documents' text strings, not the documents themselves.
    transformState.startValue = startText;
    transformState.endValue = endText;
    transformState.startScale = startScale;
    transformState.endScale = endScale;
    transformState.currentScale = currentScale;
    // The text comes from the base animation's secondary value, never from either keyframe
    // document.
    String text = (String)(Object)this.baseAnimation.secondary;
    // Take the remaining attributes from the end value once the keyframe is complete
    TextDocument baseDocument = (TextDocument)(paramTransformState.endScale == 1.0F
        ? paramTransformState.endValue : paramTransformState.startValue);
    String fontName = baseDocument.fontName;
    float size = baseDocument.size;
    int justification = baseDocument.justification;
    int tracking = baseDocument.tracking;
    float lineHeight = baseDocument.lineHeight;
    float baselineShift = baseDocument.baselineShift;
    int color = baseDocument.color;
    int strokeColor = baseDocument.strokeColor;
    float strokeWidth = baseDocument.strokeWidth;
    boolean strokeOverFill = baseDocument.strokeOverFill;
    // These PointF objects are shared with the chosen document by reference.
    PointF boxPosition = baseDocument.boxPosition;
    PointF boxSize = baseDocument.boxSize;
    TextDocument result = this.resultFrame;
    result.text = text;
    result.fontName = fontName;
    result.size = size;
    result.justification = justification;
    result.tracking = tracking;
    result.lineHeight = lineHeight;
    result.baselineShift = baselineShift;
    result.color = color;
    result.strokeColor = strokeColor;
    result.strokeWidth = strokeWidth;
    result.strokeOverFill = strokeOverFill;
    result.boxPosition = boxPosition;
    result.boxSize = boxSize;
    return result;
  }
}
