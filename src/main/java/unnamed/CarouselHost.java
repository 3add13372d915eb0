package unnamed;

/**
 * A frame animation drawn by CarouselPreview at pointCount moving points: either a GIF resource or
 * a list of frame drawables with a duration each.
 */
public class CarouselHost extends EffectConfig {
    public final boolean isGif;
    public final int gifRes;
    public final int[] frameRes;
    public final int[] frameDurations;
    public final int pointCount;
    public final float speed;
    public final int itemSize;

    public CarouselHost(int iconRes, int title, String name, int gifRes, int pointCount, float speed, int itemSize) {
        super(iconRes, title, name);
        this.isGif = true;
        this.gifRes = gifRes;
        this.frameRes = null;
        this.frameDurations = null;
        this.pointCount = pointCount;
        this.speed = speed;
        this.itemSize = itemSize;
    }

    public CarouselHost(int iconRes, int title, String name, int[] frameRes, int[] frameDurations, int pointCount, float speed, int itemSize) {
        super(iconRes, title, name);
        this.isGif = false;
        this.gifRes = 0;
        this.frameRes = frameRes;
        this.frameDurations = frameDurations;
        this.pointCount = pointCount;
        this.speed = speed;
        this.itemSize = itemSize;
    }
}
