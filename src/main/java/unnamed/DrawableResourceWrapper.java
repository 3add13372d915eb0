/*
 * Wraps one non-null Drawable as a sized, recyclable resource, and kind chooses the behaviour: 0
 * for a plain drawable, 1 for a GifFrameDrawable, and any other value for a drawable reported by
 * its runtime class. getSize estimates the bytes held, get hands out a usable drawable, initialize
 * prepares the bitmap behind it, and recycle returns what a GIF's frame loader and decoder hold to
 * their pools.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResourceWrapper implements SizedValue, ResourceInitializer {
    public final int kind;
    public final Drawable drawable;

    public DrawableResourceWrapper(Drawable drawable, int type) {
        this.kind = type;
        LiveEffects.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                Drawable drawable = this.drawable;
                Drawable.ConstantState constantState = drawable.getConstantState();
                // Size is width times height times 4 bytes per pixel, read from a fresh copy when
                // a constant state exists. A 20 by 10 drawable gives 800.
                int width = (constantState == null ? drawable : constantState.newDrawable()).getIntrinsicWidth();
                Drawable.ConstantState heightState = drawable.getConstantState();
                return (heightState != null ? heightState.newDrawable() : drawable).getIntrinsicHeight() * width * 4;
            case 1:
                FrameLoader loader = (FrameLoader) ((GifFrameDrawable) this.drawable).state.frameLoader;
                FrameDecoder decoder = loader.decoder;
                // Adds the raw GIF data left in the buffer, the pixel byte array, the int scratch
                // array at 4 bytes per entry, and the frame size. So 1000 + 200 + 50*4 + 400 gives
                // 1800.
                return decoder.rawData.limit() + decoder.pixelBuffer.length + (decoder.scratchBuffer.length * 4) + loader.frameSize;
            default:
                Drawable current = this.drawable;
                int intrinsicWidth = current.getIntrinsicWidth();
                // Math.max keeps the estimate at 1 or more when a drawable reports no intrinsic
                // size. A width of -1 and a height of 5 give -20, which is reported as 1.
                return Math.max(1, current.getIntrinsicHeight() * intrinsicWidth * 4);
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (kind) {
            case 0:
                return Drawable.class;
            case 1:
                return GifFrameDrawable.class;
            default:
                return drawable.getClass();
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        // With a constant state, each call returns a new drawable that shares that state, so
        // callers can set bounds independently. Without one, every caller gets the same instance.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }

    @Override
    public void initialize() {
        switch (kind) {
            default:
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    break;
                } else if (drawable instanceof GifFrameDrawable) {
                    Bitmap frame = ((FrameLoader) ((GifFrameDrawable) drawable).state.frameLoader).frameBitmap;
                    frame.prepareToDraw();
                    break;
                }
                break;
            case 1:
                ((FrameLoader) ((GifFrameDrawable) this.drawable).state.frameLoader).frameBitmap.prepareToDraw();
                break;
        }
    }

    @Override
    public final void recycle() {
        int kind = this.kind;
        Drawable drawable = this.drawable;
        switch (kind) {
            case 0:
                break;
            case 1:
                GifFrameDrawable gifDrawable = (GifFrameDrawable) drawable;
                gifDrawable.stop();
                gifDrawable.recycled = true;
                FrameLoader loader = (FrameLoader) gifDrawable.state.frameLoader;
                RequestController requestController = loader.requestController;
                // Callbacks are dropped first. Then the current frame goes back to the bitmap pool
                // and the field is nulled, so the loader keeps no reference to a bitmap the pool
                // now owns.
                loader.callbacks.clear();
                Bitmap bitmap = loader.frameBitmap;
                if (bitmap != null) {
                    loader.bitmapPool.put(bitmap);
                    loader.frameBitmap = null;
                }
                loader.running = false;
                FrameTarget currentTarget = loader.currentTarget;
                if (currentTarget != null) {
                    // Each of the three frame targets is cleared through the request controller
                    // and then nulled. Any target that was never set is skipped.
                    requestController.clear(currentTarget);
                    loader.currentTarget = null;
                }
                FrameTarget nextTarget = loader.nextTarget;
                if (nextTarget != null) {
                    requestController.clear(nextTarget);
                    loader.nextTarget = null;
                }
                FrameTarget pendingTarget = loader.pendingTarget;
                if (pendingTarget != null) {
                    requestController.clear(pendingTarget);
                    loader.pendingTarget = null;
                }
                FrameDecoder decoder = loader.decoder;
                SwitchableHolder holder = decoder.provider;
                decoder.header = null;
                byte[] pixels = decoder.pixelBuffer;
                if (pixels != null) {
                    // Byte and int buffers go back to the array pool only when the holder has one.
                    // When there is no pool, nothing is released for them.
                    ArrayPool arrayPool = (ArrayPool) holder.secondary;
                    if (arrayPool != null) {
                        arrayPool.release(pixels);
                    }
                }
                int[] scratch = decoder.scratchBuffer;
                if (scratch != null) {
                    ArrayPool arrayPool2 = (ArrayPool) holder.secondary;
                    if (arrayPool2 != null) {
                        arrayPool2.release(scratch);
                    }
                }
                Bitmap previousImage = decoder.previousImage;
                if (previousImage != null) {
                    ((ImageTarget2) holder.primary).put(previousImage);
                }
                decoder.previousImage = null;
                decoder.rawData = null;
                decoder.transparencyState = null;
                byte[] block = decoder.blockBuffer;
                if (block != null) {
                    ArrayPool arrayPool3 = (ArrayPool) holder.secondary;
                    if (arrayPool3 != null) {
                        arrayPool3.release(block);
                    }
                }
                // cleared marks the loader as torn down once every target, buffer and bitmap above
                // has been handled.
                loader.cleared = true;
                break;
            default:
                return;
        }
    }
}
