/*
 * Animation evaluator that interpolates one of three value kinds: path node arrays (kind 0), float
 * arrays (kind 1) or Rects (any other kind). Results are written into the cache object. The node
 * and float branches return that same instance on every frame, so a caller that keeps a returned
 * value must copy it. Path nodes are blended parameter by parameter after a compatibility check,
 * and rect edges are blended and truncated to int.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class TypeEvaluatorImpl implements TypeEvaluator {
    public final int kind;
    /**
     * Reused output: a node array, float array or Rect depending on kind.
     */
    public Object cache;

    public TypeEvaluatorImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        int kind = this.kind;
        int index = 0;
        switch (kind) {
            case 0: {
                PathNode[] startNodes = (PathNode[]) startValue;
                PathNode[] endNodes = (PathNode[]) endValue;
                if (ActivityUtils.canMorph(startNodes, endNodes)) {
                    // The cache is rebuilt as a copy of the start nodes when it no longer matches
                    // their shape; otherwise later frames reuse it without allocating.
                    if (!ActivityUtils.canMorph((PathNode[]) this.cache, startNodes)) {
                        this.cache = ActivityUtils.deepCopyNodes(startNodes);
                    }
                    int nodeIndex = 0;
                    while (true) {
                        int length = startNodes.length;
                        PathNode[] cached = (PathNode[]) this.cache;
                        if (nodeIndex >= length) {
                            return cached;
                        }
                        PathNode node = cached[nodeIndex];
                        PathNode start = startNodes[nodeIndex];
                        PathNode end = endNodes[nodeIndex];
                        node.getClass();
                        // The node type is taken from the start value.
                        node.type = start.type;
                        int pointIndex = 0;
                        while (true) {
                            float[] startPoints = start.params;
                            if (pointIndex >= startPoints.length) {
                                break;
                            }
                            float[] nodePoints = node.params;
                            // Linear blend: at fraction 0.25, start 10 and end 30 give 0.75*10 +
                            // 0.25*30 = 15.
                            float part = (1.0f - fraction) * startPoints[pointIndex];
                            nodePoints[pointIndex] = end.params[pointIndex] * fraction + part;
                            pointIndex++;
                        }
                        nodeIndex++;
                    }
                } else {
                    ApiCompat2.throwIllegalArgument("Can't interpolate between two incompatible pathData");
                    return null;
                }
            }
            case 1: {
                float[] startFloats = (float[]) startValue;
                float[] endFloats = (float[]) endValue;
                float[] cached = (float[]) this.cache;
                // The loop runs over the cache's length, so the start and end arrays must be at
                // least that long.
                while (index < cached.length) {
                    float start = startFloats[index];
                    cached[index] = CommonUtils.scaleOffset(endFloats[index], start, fraction, start);
                    index++;
                }
                return cached;
            }
            default: {
                Rect startRect = (Rect) startValue;
                Rect endRect = (Rect) endValue;
                int left = startRect.left;
                // Each edge moves by the truncated share of its distance: left 10 to 30 at
                // fraction 0.5 gives 10 + 10 = 20, and at 0.33 gives 10 + (int)6.6 = 16.
                int newLeft = left + (int) ((endRect.left - left) * fraction);
                int top = startRect.top;
                int newTop = top + (int) ((endRect.top - top) * fraction);
                int right = startRect.right;
                int newRight = right + (int) ((endRect.right - right) * fraction);
                int bottom = startRect.bottom;
                int newBottom = bottom + (int) ((endRect.bottom - bottom) * fraction);
                Rect cached = (Rect) this.cache;
                // A new Rect is built only when no cached one exists; otherwise the cached Rect is
                // overwritten.
                if (cached == null) {
                    cached = new Rect(newLeft, newTop, newRight, newBottom);
                } else {
                    cached.set(newLeft, newTop, newRight, newBottom);
                }
                return cached;
            }
        }
    }
}
