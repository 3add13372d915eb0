/*
 * Work is split by mode. The constructor passes the edge to the base class as its second argument
 * for mode 1 and as its first argument otherwise, while resolveOverlap runs the left/right branch
 * only for mode 0. Both branches clamp the dragged edge, recenter the opposite axis to match the
 * ratio, and then snap any opposite edge that comes near the bounds and rescale. EdgeSide.LEFT,
 * TOP, RIGHT and BOTTOM carry mutable positions, so this method edits shared edge state.
 */
package unnamed;

import android.graphics.Rect;

// Keeps the aspect ratio after an edge moves: mode 0 adjusts left/right, other modes top/bottom
public final class EdgeSolver extends EdgeHandler {
    public final int mode;
    public final EdgeSide edge;

    public EdgeSolver(EdgeSide edge, int mode) {
        super(mode == 1 ? null : edge, mode == 1 ? edge : null);
        this.mode = mode;
        this.edge = edge;
    }

    @Override
    public final void resolveOverlap(Rect bounds, float x, float y, float aspectRatio, float snapRadius) {
        switch (mode) {
            case 0 -> {
                // Clamping runs first so that the width error below is computed from the dragged
                // edge's final position.
                this.edge.clampToBounds(bounds, x, y, snapRadius, aspectRatio);
                EdgeSide leftEdge = EdgeSide.LEFT;
                EdgeSide topEdge = EdgeSide.TOP;
                EdgeSide rightEdge = EdgeSide.RIGHT;
                EdgeSide bottomEdge = EdgeSide.BOTTOM;
                float top = topEdge.position;
                float leftPos = leftEdge.position;
                // Splits the width error evenly between LEFT and RIGHT so the width becomes height
                // × aspectRatio. Example: height 100, width 80, aspectRatio 1.5 gives halfError 35
                // and width 150.
                float halfError = ((bottomEdge.position - top) * aspectRatio - (rightEdge.position - leftPos)) / 2.0f;
                // LEFT and RIGHT move by opposite amounts, which keeps the center fixed: with left
                // 10 and right 90, LEFT becomes -25 and RIGHT 125, still centered at 50.
                leftEdge.position = leftPos - halfError;
                rightEdge.position = rightEdge.position + halfError;
                // When a moved edge lands within snapRadius of the bounds and isMoveBlocked allows
                // it, that edge snaps and its partner shifts by the negated snapToEdge result, and
                // then the dragged edge rescales. RIGHT is checked after LEFT, against positions
                // that the first snap may already have moved.
                if (leftEdge.isNearEdge(bounds, snapRadius) && !this.edge.isMoveBlocked(leftEdge, bounds, aspectRatio)) {
                    rightEdge.shift(-leftEdge.snapToEdge(bounds));
                    this.edge.applyScale(aspectRatio);
                }
                if (rightEdge.isNearEdge(bounds, snapRadius) && !this.edge.isMoveBlocked(rightEdge, bounds, aspectRatio)) {
                    leftEdge.shift(-rightEdge.snapToEdge(bounds));
                    this.edge.applyScale(aspectRatio);
                }
            }

            default -> {
                this.edge.clampToBounds(bounds, x, y, snapRadius, aspectRatio);
                EdgeSide leftEdge = EdgeSide.LEFT;
                EdgeSide topEdge = EdgeSide.TOP;
                EdgeSide rightEdge = EdgeSide.RIGHT;
                EdgeSide bottomEdge = EdgeSide.BOTTOM;
                // Same split for height, with target height width / aspectRatio, so aspectRatio must
                // be nonzero. Example: width 150, height 80, aspectRatio 1.5 gives diff 10 and
                // height 100.
                float diff = ((rightEdge.position - leftEdge.position) / aspectRatio - (bottomEdge.position - topEdge.position)) / 2.0f;
                topEdge.position = topEdge.position - diff;
                bottomEdge.position = bottomEdge.position + diff;
                if (topEdge.isNearEdge(bounds, snapRadius) && !this.edge.isMoveBlocked(topEdge, bounds, aspectRatio)) {
                    bottomEdge.shift(-topEdge.snapToEdge(bounds));
                    this.edge.applyScale(aspectRatio);
                }
                if (bottomEdge.isNearEdge(bounds, snapRadius) && !this.edge.isMoveBlocked(bottomEdge, bounds, aspectRatio)) {
                    topEdge.shift(-bottomEdge.snapToEdge(bounds));
                    this.edge.applyScale(aspectRatio);
                }
            }
        }
    }
}
