/*
 * A point with a direction vector that adds up unit directions toward other points, or the
 * directions of other TangentPoints, so the sum leans toward its neighbours' directions. When an
 * added direction exactly cancels the current one, the vector is replaced by a perpendicular and
 * reversed is set.
 */
package unnamed;

public final class TangentPoint {
    public final float x;
    public final float y;
    public float dirX;
    public float dirY;
    public boolean reversed;

    /**
     * Normalizes the given delta, so (3, 4) gives (0.6, 0.8); a zero delta leaves the direction at
     * (0, 0).
     */
    public TangentPoint(float startX, float startY, float dirDeltaX, float dirDeltaY) {
        dirX = 0.0f;
        dirY = 0.0f;
        reversed = false;
        this.x = startX;
        this.y = startY;
        double magnitude = Math.sqrt((dirDeltaY * dirDeltaY) + (dirDeltaX * dirDeltaX));
        if (magnitude != 0.0d) {
            dirX = (float) (dirDeltaX / magnitude);
            dirY = (float) (dirDeltaY / magnitude);
        }
    }

    /**
     * Adds the unit vector toward (x2, y2) without renormalizing the sum, so (1, 0) plus (0, 1)
     * gives (1, 1). A point equal to this one adds (0, 0).
     */
    public final void extend(float x2, float y2) {
        float dx = x2 - this.x;
        float dy = y2 - this.y;
        double length = Math.sqrt((dy * dy) + (dx * dx));
        if (length != 0.0d) {
            dx = (float) (dx / length);
            dy = (float) (dy / length);
        }
        float currentDirX = this.dirX;
        // Exactly opposite directions would cancel out, so turn by a right angle instead
        if (dx == (-currentDirX) && dy == (-this.dirY)) {
            // Current (1, 0) meeting new direction (-1, 0) becomes (0, -1). The test uses exact
            // float equality, so only exact opposites take this path.
            this.reversed = true;
            this.dirX = -dy;
            this.dirY = dx;
            return;
        }
        this.dirX = currentDirX + dx;
        this.dirY += dy;
    }

    /**
     * Like extend, but adds other's stored direction as it is, without normalizing; an exact
     * opposite is replaced by other's direction turned a right angle.
     */
    public final void join(TangentPoint other) {
        float otherDirX = other.dirX;
        float ownDirX = this.dirX;
        if (otherDirX == (-ownDirX)) {
            float otherDirY = other.dirY;
            if (otherDirY == (-this.dirY)) {
                this.reversed = true;
                this.dirX = -otherDirY;
                this.dirY = other.dirX;
                return;
            }
        }
        this.dirX = ownDirX + otherDirX;
        this.dirY += other.dirY;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("(");
        sb.append(this.x);
        sb.append(",");
        sb.append(this.y);
        sb.append(" ");
        sb.append(this.dirX);
        sb.append(",");
        // Formats the point as (x,y dirX,dirY).
        return CommonUtils.appendFloat(sb, this.dirY, ")");
    }
}
