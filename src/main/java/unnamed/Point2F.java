/*
 * Mutable float x, y pair; the empty constructor leaves both zero.
 */
package unnamed;

public final class Point2F
{

    public float x;
    public float y;

    public Point2F(float f, float f1)
    {
        x = f;
        y = f1;
    }

    public Point2F()
    {
    }
}
