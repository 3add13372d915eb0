package unnamed;

/**
 * One particle of FingerSlideAnimView: its centre, its speed per frame, the frames it has left to
 * live and which of the view's bitmaps it shows.
 */
public final class FingerParticle {
    public float posX;
    public float posY;
    public float velX;
    public float velY;
    public int life;
    public int index;
}
