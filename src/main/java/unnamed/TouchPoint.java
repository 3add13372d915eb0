/*
 * Holds one touch's position, size, pressure and active flag; distance treats a missing point as
 * 10 units away, and otherwise passes the y difference and the squared x difference to
 * MathUtils.diffMulAdd and takes the square root.
 */
package unnamed;

public final class TouchPoint {

    public float posX;
    public float posY;
    public float size;
    public float pressure;
    public boolean active;

    public static float distance(TouchPoint touchPoint, TouchPoint touchPoint2) {
        if (touchPoint == null || touchPoint2 == null) {
            return 10.0f;
        }
        float x = touchPoint.posX - touchPoint2.posX;
        return (float) Math.sqrt(MathUtils.diffMulAdd(touchPoint.posY, touchPoint2.posY,
                touchPoint.posY - touchPoint2.posY, x * x));
    }
}
