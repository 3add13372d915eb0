/*
 * Turns a Bitmap made on demand into a GL texture and tracks whether it loaded. Subclasses supply
 * createBitmap and recycleBitmap; ensureBitmap calls createBitmap when needed, upload sends the
 * pixels to GL, and releaseBitmap hands the Bitmap back once they are sent. state is 0 before the
 * first upload, 1 once a texture id exists and -1 after a failed load, while uploaded marks
 * whether the GPU copy is current. Blank padding strips come from a static cache shared by all
 * instances.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.util.HashMap;
import java.util.WeakHashMap;

public abstract class BitmapTexture extends TextureBase
{
    /**
     * Starts with no size (-1), no canvas, no GL id and state 0, and adds the instance to the
     * shared weak registry under its lock. uploaded starts true, so a fresh texture reads as not
     * ready only because state is still 0.
     */
    public BitmapTexture()
    {
        width = -1;
        height = -1;
        canvas = null;
        id = 0;
        state = 0;
        Object obj = TextureBase.registry;
        synchronized (obj)
        {
            ((WeakHashMap) (obj)).put(this, null);
        }
        uploaded = true;
    }
    
    public abstract Bitmap createBitmap();

    public abstract void recycleBitmap(Bitmap bitmap);
    
    /**
     * Returns a cached one-pixel-wide column (isVertical) or one-pixel-high row of the given
     * length and config. The key puts the orientation in the sign of length, so a 64-pixel column
     * is stored under 64 and a 64-pixel row under -64, and the two never collide. Nothing here
     * removes entries.
     */
    public static Bitmap getBlankBitmap(boolean isVertical, Bitmap.Config config, int length)
    {
        BlankBitmapKey key = new BlankBitmapKey(config, isVertical ? length : -length);
        Bitmap p = (Bitmap) bitmapCache.get(key);
        if ( p != null ) {
            return p;
        }
        if ( isVertical ) {
            p = Bitmap.createBitmap(1, length, config);
        } else {
            p = Bitmap.createBitmap(length, 1, config);
        }
        bitmapCache.put(key, p);
        return p;
    }
    
    /**
     * Drops the reference after recycling so the next ensureBitmap creates a new Bitmap. Calling
     * it with no Bitmap reports an assertion failure and returns.
     */
    public final void releaseBitmap()
    {
        if ( bitmap == null ) {
            ThrowHelper.failAssertionEmpty();
            return;
        }
        recycleBitmap(bitmap);
        bitmap = null;
    }
    
    /**
     * A null from createBitmap is passed through to the caller. The size is taken only from the
     * first Bitmap, while width is still -1, so later Bitmaps of another size leave it unchanged.
     */
    public final Bitmap ensureBitmap()
    {
        if (bitmap == null) {
            bitmap = createBitmap();
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (this.width == -1) {
                setSize(width, height);
            }
        }
        return bitmap;
    }
    
    public final boolean isReady()
    {
        return state == 1 && uploaded;
    }
    
    public final void upload(GlCanvas texFilterManager)
    {
        Bitmap bitmap;
        
        // Already loaded: when uploaded was cleared, only the pixels of the existing texture are
        // rewritten and the Bitmap released; an up-to-date texture does nothing.
        if (state == 1) {
            if (!(uploaded)) {
                bitmap = ensureBitmap();
                
                int format    = GLUtils.getInternalFormat(bitmap);
                int textype   = GLUtils.getType(bitmap);
                
                GlCanvas.texSubImage(this, 0, 0, bitmap, format, textype);
                
                releaseBitmap();
                uploaded = true;
            }
            
            return;
        }
        
        bitmap = ensureBitmap();
        if (bitmap != null)
        {
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int blkwidth = getTextureWidth();
                int blkheight = getTextureHeight();
                // A bitmap larger than the texture fails before any GL name is made; the finally
                // below still releases it.
                if (width > blkwidth || height > blkheight) {
                    throw new AssertionError();
                }
                
                /* Generate a new texture name. */
                int[] textures = GlCanvas.idBuffer.values;
                GLES20.glGenTextures(1, textures, 0);
                GlCanvas.checkError();
                id = textures[0];
                
                GLES20.glBindTexture (GLES20.GL_TEXTURE_2D, id);
                GlCanvas.checkError();
                
                /* Set up the initial state. */
                GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                
                GLES20.glTexParameterf (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                
                // For a partial fit, the blank column goes just right of the image and the blank
                // row just below it, so the texels next to its edge are not left undefined by the
                // allocation made with no data. For example, a 100x60 bitmap in a 128x64 texture
                // gets a 64-long column at x=100 and a 128-long row at y=60.
                if (width == blkwidth && height == blkheight)
                {
                    /* The bitmap fills the whole texture, so upload it directly. */
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
                    GlCanvas.checkError();
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0 /* border */);
                }
                else
                {
                    /* Allocate the full texture, then fill in the bitmap and the blank padding edges. */
                    int format = GLUtils.getInternalFormat(bitmap);
                    int textype = GLUtils.getType(bitmap);
                    Bitmap.Config config = bitmap.getConfig();
                    
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
                    GlCanvas.checkError();
                    
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, getTextureWidth(), getTextureHeight(),
                                        0, format, textype, null);
                    GlCanvas.texSubImage(this, 0, 0, bitmap, format, textype);
                    
                    if (width < blkwidth)
                    {
                        Bitmap blank = getBlankBitmap(true, config, blkheight);
                        GlCanvas.texSubImage(this, width, 0, blank, format, textype);
                    }
                    
                    if (height < blkheight)
                    {
                        Bitmap blank = getBlankBitmap(false, config, blkwidth);
                        GlCanvas.texSubImage(this, 0, height, blank, format, textype);
                    }
                }
            } finally {
                // The Bitmap is released even when a GL call throws.
                releaseBitmap();
            }
            
            canvas = texFilterManager;
            state = 1;
            uploaded = true;
            return;
        }
        
        // No Bitmap could be made, so state -1 records the failure before the runtime error is
        // raised.
        state = -1;
        ThrowHelper.failRuntime("Texture load fail, no bitmap");
    }

    public static final HashMap bitmapCache;
    public Bitmap bitmap;
    public boolean uploaded;

    static {
        bitmapCache = new HashMap<>();
    }
}
