/*
 * The code reaches GL in a fixed order: loadShaders loads the quad and textures once GL is ready,
 * onSurfaceChanged records the size and places one item per texture, and drawFrame moves each item
 * by the elapsed time and draws it. drawFrame indexes textures by item, so the two arrays must
 * stay the same length.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import java.util.Random;

/**
 * The picture theme (GL): the theme's pictures (config.images) rise slowly over the screen,
 * swaying, at config.scale of their normal size. baseScale grows from where it is to 1 so the
 * pictures appear gently; 0 starts them from nothing. A changed picture list (imagesChanged) is
 * loaded again on the next frame.
 */
public final class ThemeEffect extends AnimatedView {
    public Context context;
    public ThemeConfig config;
    public float baseScale = 1.0f;
    public final SpriteQuad quad = new SpriteQuad();
    public final Random random = new Random();
    public int[] textures = new int[0];
    public float[][] items = new float[0][];
    public int width;
    public int height;
    public long lastFrame;

    public ThemeEffect(Context context) {
        this.context = context;
    }

    /**
     * Old textures are deleted first. Paths that fail to decode are skipped, so three images with
     * one unreadable file give two textures.
     */
    public void loadTextures() {
        if (textures.length > 0) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
        }
        int count = config == null ? 0 : config.images.size();
        int[] loaded = new int[count];
        int n = 0;
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(config.images.get(i)));
            if (bitmap != null) {
                loaded[n++] = GlUtil.loadTexture(bitmap, new int[2]);
                bitmap.recycle();
            }
        }
        textures = java.util.Arrays.copyOf(loaded, n);
        if (config != null) {
            config.imagesChanged = false;
        }
    }

    /** One picture each: x, y, rise speed, sway phase. */
    public void placeItems() {
        items = new float[textures.length][4];
        for (int i = 0; i < items.length; i++) {
            // Items spread evenly across the width: four items on 400 pixels sit at 50, 150, 250
            // and 350.
            items[i][0] = (i + 0.5f) * width / Math.max(1, items.length);
            items[i][1] = random.nextFloat() * height;
            // The speed is height divided by 12 to 20, so a picture crosses the screen in 12 to 20
            // seconds.
            items[i][2] = height / (12f + random.nextFloat() * 8f);
            items[i][3] = random.nextFloat() * 6.2832f;
        }
    }

    @Override
    public void loadShaders() {
        quad.load(context);
        loadTextures();
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
        quad.setViewport(width, height);
        placeItems();
    }

    @Override
    public void drawFrame() {
        if (config != null && config.imagesChanged) {
            // Items are placed again because the texture count may have changed.
            loadTextures();
            placeItems();
        }
        long now = System.currentTimeMillis();
        // The first frame moves nothing, and a stalled frame counts as at most 0.1 seconds, so
        // pictures do not jump.
        float dt = lastFrame == 0 ? 0f : Math.min(0.1f, (now - lastFrame) / 1000f);
        lastFrame = now;
        // The scale grows from 0 to 1 in 0.6 seconds, about 0.027 per 16 ms frame.
        baseScale = Math.min(1f, baseScale + dt / 0.6f);
        // On a 1080 by 1920 screen at scale 1, a picture is 270 pixels.
        float size = Math.min(width, height) / 4f * (config == null ? 1f : config.scale) * baseScale;
        for (int i = 0; i < items.length; i++) {
            float[] item = items[i];
            item[1] -= item[2] * dt;
            item[3] += dt;
            // Once a picture has fully left the top, it re-enters below the bottom.
            if (item[1] < -size) {
                item[1] = height + size;
            }
            float x = item[0] + (float) Math.sin(item[3]) * size * 0.3f;
            quad.draw(textures[i], x, item[1], size, size, (float) Math.sin(item[3] * 0.7f) * 10f, 1f);
        }
    }

    @Override
    public void release() {
        quad.release();
        if (textures.length > 0) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
        }
        // An empty array keeps a second release from deleting the same textures again.
        textures = new int[0];
        context = null;
        config = null;
    }
}
