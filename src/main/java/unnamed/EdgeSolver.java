package unnamed;

import android.graphics.Rect;

// Keeps the aspect ratio after an edge moves: mode 0 adjusts left/right, other modes top/bottom
public final class EdgeSolver extends EdgeHandler {
    public final int mode;
    public final EdgeSide edge;

    public EdgeSolver(EdgeSide edge, int mode) {
        // Mode 1 passes edge as the second super argument and every other mode as the first. The
        // other slot is null.
        super(mode == 1 ? null : edge, mode == 1 ? edge : null);
        this.mode = mode;
        this.edge = edge;
    }

    @Override
    public final void resolveOverlap(Rect obj, float depth, float radius, float c, float d) {
        switch (mode) {
            case 0 -> {
                this.edge.clampToBounds(obj, depth, radius, d, c);
                EdgeSide offset = EdgeSide.LEFT;
                EdgeSide width = EdgeSide.TOP;
                EdgeSide height = EdgeSide.RIGHT;
                EdgeSide scale = EdgeSide.BOTTOM;
                // Positions live on the shared EdgeSide constants, so these writes change state
                // seen by every caller.
                float top = width.position;
                float l = offset.position;
                // Splits the width error evenly between LEFT and RIGHT so the width becomes height
                // × c. Example: height 100, width 80, c 1.5 gives left 35 and width 150.
                float left = ((scale.position - top) * c - (height.position - l)) / 2.0f;
                offset.position = l - left;
                height.position = height.position + left;
                // Each moved side is checked in turn. When it passes isNearEdge and is not
                // blocked, the opposite side shifts by the snap and applyScale reruns.
                if (offset.isNearEdge(obj, d) && !this.edge.isMoveBlocked(offset, obj, c)) {
                    height.shift(-offset.snapToEdge(obj));
                    this.edge.applyScale(c);
                }
                if (height.isNearEdge(obj, d) && !this.edge.isMoveBlocked(height, obj, c)) {
                    offset.shift(-height.snapToEdge(obj));
                    this.edge.applyScale(c);
                }
            }

            default -> {
                this.edge.clampToBounds(obj, depth, radius, d, c);
                EdgeSide winWidth = EdgeSide.LEFT;
                EdgeSide winHeight = EdgeSide.TOP;
                EdgeSide width = EdgeSide.RIGHT;
                EdgeSide height = EdgeSide.BOTTOM;
                // Same split for height, with target height width / c, so c must be nonzero.
                // Example: width 150, height 80, c 1.5 gives diff 10 and height 100.
                float diff = ((width.position - winWidth.position) / c - (height.position - winHeight.position)) / 2.0f;
                winHeight.position = winHeight.position - diff;
                height.position = height.position + diff;
                if (winHeight.isNearEdge(obj, d) && !this.edge.isMoveBlocked(winHeight, obj, c)) {
                    height.shift(-winHeight.snapToEdge(obj));
                    this.edge.applyScale(c);
                }
                if (height.isNearEdge(obj, d) && !this.edge.isMoveBlocked(height, obj, c)) {
                    winHeight.shift(-height.snapToEdge(obj));
                    this.edge.applyScale(c);
                }
            }
        }
    }
}
