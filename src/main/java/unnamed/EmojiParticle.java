package unnamed;

import android.graphics.Bitmap;

/**
 * One emoji of EmojiGravityView: its bitmap, centre, velocity, radius (half the bitmap's width)
 * and rotation in degrees.
 */
public final class EmojiParticle {
    public Bitmap bitmap;
    public float posX;
    public float posY;
    public float velocityX;
    public float velocityY;
    public float radius;
    public float angle;
}
