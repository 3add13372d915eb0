package unnamed;

/**
 * The pool that recycled bitmaps go back to: Glide's BitmapPool.
 */
public interface ImageTarget2 extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
