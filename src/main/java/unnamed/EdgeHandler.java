package unnamed;

import android.graphics.Rect;

/**
 * Base of the crop-edge solvers: holds the one or two edges a handle moves (either may be null)
 * and resolves a move of them inside the bounds.
 */
public abstract class EdgeHandler {
    public final EdgeSide firstEdge;
    public final EdgeSide secondEdge;

    public EdgeHandler(EdgeSide firstEdge, EdgeSide secondEdge) {
        this.firstEdge = firstEdge;
        this.secondEdge = secondEdge;
    }

    public abstract void resolveOverlap(Rect bounds, float x, float y, float aspectRatio, float snapRadius);
}
