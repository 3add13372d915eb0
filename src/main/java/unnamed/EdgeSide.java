/*
 * Models the four edges of an adjustable rectangle as enum constants, each holding its coordinate
 * in the mutable position field, so the rectangle's whole state lives in these shared singletons.
 * Methods on one edge read the other edges' positions to test nearness to a bounding Rect, snap to
 * it, and clamp drags to a 40-pixel minimum size. They also keep the ratio width = height *
 * maxScale. isMoveBlocked and isOutOfBounds let a caller test a snap before applying it with
 * snapToEdge or applyScale.
 */
package unnamed;

import android.graphics.Rect;

public enum EdgeSide {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    /**
     * This is x for LEFT and RIGHT and y for TOP and BOTTOM. Because enum constants are single
     * instances, every user of EdgeSide shares these four values.
     */
    public float position;

    /**
     * The parameters are ordered top, left, bottom, right. Touching a bound exactly does not count
     * as out, for example top == bounds.top.
     */
    public static boolean isOutOfBounds(Rect bounds, float top, float left, float bottom, float right) {
        return top < bounds.top || left < bounds.left || bottom > bounds.bottom || right > bounds.right;
    }

    /**
     * Distance is measured inward from the matching bound, so a position past the bound gives a
     * negative distance and counts as near. For example, LEFT at 105 with bounds.left 100 and
     * radius 10 gives 5 < 10, so true.
     */
    public final boolean isNearEdge(Rect bounds, float radius) {
        if (this == LEFT) {
            return this.position - bounds.left < radius;
        } else if (this == TOP) {
            return this.position - bounds.top < radius;
        } else if (this == RIGHT) {
            return bounds.right - this.position < radius;
        } else if (this == BOTTOM) {
            return bounds.bottom - this.position < radius;
        } else {
            return false;
        }
    }

    /**
     * Returns the signed move. For example, TOP at 30 with bounds.top 10 becomes 10 and returns
     * -20.
     */
    public final float snapToEdge(Rect bounds) {
        float oldPosition = this.position;
        if (this == LEFT) {
            this.position = bounds.left;
        } else if (this == TOP) {
            this.position = bounds.top;
        } else if (this == RIGHT) {
            this.position = bounds.right;
        } else if (this == BOTTOM) {
            this.position = bounds.bottom;
        }
        return this.position - oldPosition;
    }

    // Snaps to the bound when within edgeRadius, otherwise keeps at least 40 px away from the opposite edge
    public final void clampToBounds(Rect bounds, float x, float y, float edgeRadius, float maxScale) {
        // Beyond edgeRadius, x is capped at RIGHT - 40, and at RIGHT - 40*maxScale once (RIGHT -
        // x)/maxScale is 40 or less. With RIGHT 200, maxScale 2 and x 150, x is below 160 but 25
        // <= 40, so the cap is 120 and the position becomes min(150, 120) = 120.
        if (this == LEFT) {
            this.position = x - bounds.left < edgeRadius ? bounds.left
                    : Math.min(x, Math.min(x >= (RIGHT.position - 40.0f) ? RIGHT.position - 40.0f : Float.POSITIVE_INFINITY,
                    (RIGHT.position - x) / maxScale <= 40.0f ? RIGHT.position - maxScale * 40.0f : Float.POSITIVE_INFINITY));
        } else if (this == TOP) {
            // Height is multiplied by maxScale here, so the limit is 40/maxScale. With BOTTOM 100,
            // maxScale 2 and y 90, y >= 60 caps at 60 and 20 <= 40 caps at 80, so the position is
            // 60.
            this.position = y - bounds.top < edgeRadius ? bounds.top
                    : Math.min(y, Math.min(y >= (BOTTOM.position - 40.0f) ? BOTTOM.position - 40.0f : Float.POSITIVE_INFINITY,
                    (BOTTOM.position - y) * maxScale <= 40.0f ? BOTTOM.position - 40.0f / maxScale : Float.POSITIVE_INFINITY));
        } else if (this == RIGHT) {
            // Mirrors LEFT using max: the edge stays at least 40 right of LEFT, or 40*maxScale
            // right of it when the scaled width is 40 or less.
            this.position = bounds.right - x < edgeRadius ? bounds.right
                    : Math.max(x, Math.max(x <= (LEFT.position + 40.0f) ? LEFT.position + 40.0f : Float.NEGATIVE_INFINITY,
                    (x - LEFT.position) / maxScale <= 40.0f ? maxScale * 40.0f + LEFT.position : Float.NEGATIVE_INFINITY));
        } else if (this == BOTTOM) {
            // Mirrors TOP. The two floors appear in the other order, which does not change the
            // result of Math.max.
            this.position = bounds.bottom - y < edgeRadius ? bounds.bottom
                    : Math.max(y, Math.max((y - TOP.position) * maxScale <= 40.0f ? 40.0f / maxScale + TOP.position : Float.NEGATIVE_INFINITY,
                    y <= (TOP.position + 40.0f) ? TOP.position + 40.0f : Float.NEGATIVE_INFINITY));
        }
    }

    // Checks whether snapping otherEdge to its bound would push the aspect-locked rectangle outside the bounds
    public final boolean isMoveBlocked(EdgeSide otherEdge, Rect bounds, float maxScale) {
        float oldOtherPosition = otherEdge.position;
        if (otherEdge == LEFT) {
            oldOtherPosition = bounds.left;
        } else if (otherEdge == TOP) {
            oldOtherPosition = bounds.top;
        } else if (otherEdge == RIGHT) {
            oldOtherPosition = bounds.right;
        } else if (otherEdge == BOTTOM) {
            oldOtherPosition = bounds.bottom;
        }
        // Signed distance otherEdge would move if it snapped to its bound; TOP at 30 with
        // bounds.top 10 gives -20.
        float otherPositionDiff = oldOtherPosition - otherEdge.position;
        if (this == LEFT) {
            if (otherEdge.equals(TOP)) {
                // The tested rectangle sits on bounds.top and moves its bottom by the negated
                // diff. Its left is recomputed from the fixed RIGHT minus the resulting height
                // times maxScale.
                float bottom = BOTTOM.position - otherPositionDiff;
                return isOutOfBounds(bounds, bounds.top, RIGHT.position - (bottom - bounds.top) * maxScale, bottom, RIGHT.position);
            }
            if (otherEdge.equals(BOTTOM)) {
                float top = TOP.position - otherPositionDiff;
                return isOutOfBounds(bounds, top, RIGHT.position - (bounds.bottom - top) * maxScale, bounds.bottom, RIGHT.position);
            }
        } else if (this == TOP) {
            if (otherEdge.equals(LEFT)) {
                float right = RIGHT.position - otherPositionDiff;
                // For a TOP move, the top is recomputed from BOTTOM and the new width divided by
                // maxScale, with the left pinned to bounds.left.
                return isOutOfBounds(bounds, BOTTOM.position - (right - bounds.left) / maxScale, bounds.left, BOTTOM.position, right);
            }
            if (otherEdge.equals(RIGHT)) {
                float left = LEFT.position - otherPositionDiff;
                return isOutOfBounds(bounds, BOTTOM.position - (bounds.right - left) / maxScale, left, BOTTOM.position, bounds.right);
            }
        } else if (this == RIGHT) {
            if (otherEdge.equals(TOP)) {
                float bottom = BOTTOM.position - otherPositionDiff;
                return isOutOfBounds(bounds, bounds.top, LEFT.position, bottom, (bottom - bounds.top) * maxScale + LEFT.position);
            }
            if (otherEdge.equals(BOTTOM)) {
                float top = TOP.position - otherPositionDiff;
                return isOutOfBounds(bounds, top, LEFT.position, bounds.bottom, (bounds.bottom - top) * maxScale + LEFT.position);
            }
        } else if (this == BOTTOM) {
            if (otherEdge.equals(LEFT)) {
                float right = RIGHT.position - otherPositionDiff;
                return isOutOfBounds(bounds, TOP.position, bounds.left, (right - bounds.left) / maxScale + TOP.position, right);
            }
            if (otherEdge.equals(RIGHT)) {
                float left = LEFT.position - otherPositionDiff;
                return isOutOfBounds(bounds, TOP.position, left, (bounds.right - left) / maxScale + TOP.position, bounds.right);
            }
        }
        // Any pair not handled above, such as an edge with itself or with its opposite, reports
        // blocked.
        return true;
    }

    /**
     * Recomputes only this edge from the other three so that width = height * maxScale. For
     * example, TOP 0, BOTTOM 100, LEFT 50 and maxScale 1.5 put RIGHT at 100 * 1.5 + 50 = 200.
     */
    public final void applyScale(float maxScale) {
        float oldLeft = LEFT.position;
        float oldTop = TOP.position;
        float oldRight = RIGHT.position;
        float oldBottom = BOTTOM.position;
        if (this == LEFT) {
            this.position = oldRight - ((oldBottom - oldTop) * maxScale);
        } else if (this == TOP) {
            this.position = oldBottom - ((oldRight - oldLeft) / maxScale);
        } else if (this == RIGHT) {
            this.position = (oldBottom - oldTop) * maxScale + oldLeft;
        } else if (this == BOTTOM) {
            this.position = (oldRight - oldLeft) / maxScale + oldTop;
        }
    }

    /**
     * Moves the edge by d with no bounds or minimum-size check.
     */
    public final void shift(float d) {
        this.position += d;
    }
}
