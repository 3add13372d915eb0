/*
 * Draws an animated ripple over a wallpaper image with OpenGL ES 2.0, running the wave simulation
 * in three 512 by 512 offscreen framebuffers that rotate as previous, current and next state.
 * loadShaders builds the programs that drawFrame uses. drawFrame lazily creates the quad mesh and
 * framebuffer ring and reloads textures while needsReload is set. It then renders one wave step
 * offscreen and composites it with the wallpaper on screen. handleTouchEvent and onSurfaceChanged
 * only record touch and size for later frames, and updateSize turns the size into cover
 * transforms.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import com.r.launcher.cool.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class WaveWallpaperRenderer extends AnimatedView {
    /**
     * Elements 0 and 1 of each shader array are deleted in release together with the matching
     * program.
     */
    public int[] waveShaders;
    public int[] testShaders;
    public int[] renderShaders;
    /**
     * wallpaperMatrix maps the wallpaper texture and bufferMatrix maps the 512 by 512 wave buffer
     * onto the surface; updateSize rebuilds both.
     */
    public CoverTransform wallpaperMatrix;
    public CoverTransform bufferMatrix;
    /**
     * Only a WaveEffectItem here causes asset images to be loaded on reload; other EffectConfig
     * values are skipped.
     */
    public EffectConfig wallpaperSource;
    public int textureWidth;
    public int textureHeight;
    public int waveProgram;
    public int testProgram;
    public int renderProgram;
    /**
     * GL texture name of the mask image. Zero means none, and a positive value is drawn into every
     * wave buffer by updateSize.
     */
    public int maskTexture;
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * View-relative touch coordinates written by handleTouchEvent and read by drawFrame when it
     * injects a touch.
     */
    public float touchX;
    public float touchY;
    public boolean touching;
    /**
     * Makes the next drawFrame reload the asset and system wallpaper textures; drawFrame clears it
     * afterwards.
     */
    public boolean needsReload;
    public Context context;
    public QuadMesh quadMesh;
    public int[] wallpaperTexture;
    public FramebufferRing framebufferRing;
    /**
     * Holds x, y and an on flag sent as the wave program's point uniform, so it needs at least
     * three elements before drawFrame runs.
     */
    public float[] touchPoint;
    /**
     * Zero until the first wave step. After that, it limits touch injection to once every 10000
     * ms.
     */
    public long startTime;
    /**
     * Set once a wallpaper texture is uploaded. Until then drawFrame draws nothing and
     * onSurfaceChanged skips updateSize.
     */
    public boolean textureReady;
    public float elapsedTime;
    /**
     * Computes a cover fit of a width by height source into the view. The larger axis ratio
     * becomes one uniform scale, so the source fills the view, and the overflow is split evenly on
     * both sides. Example: a 512 by 512 buffer on a 1080 by 1920 view gives scale 3.75 and scaled
     * size 1920 by 1920. That yields offsets 420 and 0, uvRect 0.21875, 0, 0.78125, 1 and
     * sourceRect 112, 0, 288, 512.
     */
    public static CoverTransform createCoverTransform(int width, int height, float viewWidth, float viewHeight, boolean flipY) {
        float srcWidth = (float) width;
        float srcHeight = (float) height;
        float max = Math.max(viewWidth / srcWidth, viewHeight / srcHeight);
        // The scaled size is rounded to whole pixels first, so the offsets and UVs below follow
        // the rounded size.
        int roundedWidth = Math.round(srcWidth * max);
        int roundedHeight = Math.round(srcHeight * max);
        float scaledWidth = (float) roundedWidth;
        float offsetX = (scaledWidth - viewWidth) / 2.0f;
        float scaledHeight = (float) roundedHeight;
        float offsetY = (scaledHeight - viewHeight) / 2.0f;
        CoverTransform prefsManager = new CoverTransform();
        prefsManager.bounds = new int[4];
        float[] uvRect = new float[4];
        prefsManager.uvRect = uvRect;
        float[] sourceRect = new float[4];
        prefsManager.sourceRect = sourceRect;
        float[] scale = new float[2];
        prefsManager.scale = scale;
        // previousScale starts at zero here; only updateSize fills it.
        prefsManager.previousScale = new float[2];
        // uvRect is left, top, right, bottom of the visible window in 0 to 1 texture space of the
        // scaled source.
        float top = offsetY / scaledHeight;
        float right = (offsetX + viewWidth) / scaledWidth;
        float bottom = (offsetY + viewHeight) / scaledHeight;
        // Flipped textures swap the vertical texture coordinates
        if (flipY) {
            float swap = top;
            top = bottom;
            bottom = swap;
        }
        uvRect[0] = offsetX / scaledWidth;
        uvRect[1] = top;
        uvRect[2] = right;
        uvRect[3] = bottom;
        // sourceRect is the visible window in source pixels, as x, y, width and height.
        sourceRect[0] = offsetX / max;
        sourceRect[1] = offsetY / max;
        sourceRect[2] = viewWidth / max;
        sourceRect[3] = viewHeight / max;
        scale[0] = max;
        scale[1] = max;
        return prefsManager;
    }

    @Override
    public final void release() {
        int[] render = this.renderShaders;
        int[] wave = this.waveShaders;
        int[] test = this.testShaders;
        FramebufferRing ring = this.framebufferRing;
        if (ring != null) {
            GLES20.glDeleteFramebuffers(ring.framebuffers.length, ring.framebuffers, 0);
            GLES20.glDeleteTextures(this.framebufferRing.textures.length, this.framebufferRing.textures, 0);
            this.framebufferRing = null;
        }
        int[] textures = this.wallpaperTexture;
        if (textures != null) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
            this.wallpaperTexture = null;
        }
        if (this.maskTexture > 0) {
            GLES20.glDeleteTextures(1, new int[]{this.maskTexture}, 0);
            this.maskTexture = 0;
        }
        // The current program is unbound first, because GL only flags a program that is in use for
        // deletion instead of deleting it.
        GLES20.glUseProgram(0);
        GLES20.glDeleteShader(test[0]);
        GLES20.glDeleteShader(test[1]);
        GLES20.glDeleteProgram(this.testProgram);
        GLES20.glDeleteShader(wave[0]);
        GLES20.glDeleteShader(wave[1]);
        GLES20.glDeleteProgram(this.waveProgram);
        GLES20.glDeleteShader(render[0]);
        GLES20.glDeleteShader(render[1]);
        GLES20.glDeleteProgram(this.renderProgram);
        clearReferences();
    }

    @Override
    public final void drawFrame() {
        // point aliases the touchPoint field, so the values written below persist between frames.
        float[] point = this.touchPoint;
        System.currentTimeMillis();
        // Builds the quad once from 24 vertex floats and the index order 0, 1, 3, 2. The index
        // data goes into a direct, native-order buffer, as GLES20 client-side arrays require.
        if (this.quadMesh == null) {
            QuadMesh mesh = new QuadMesh();
            mesh.mvpMatrix = new float[16];
            mesh.vertexCoord = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f};
            mesh.indices = new short[]{0, 1, 3, 2};
            mesh.vertexBuffer = GlUtil.createFloatBuffer(mesh.vertexCoord);
            ((Buffer) mesh.vertexBuffer).position(0);
            short[] indices = mesh.indices;
            ByteBuffer indexBytes = ByteBuffer.allocateDirect(indices.length * 2);
            indexBytes.order(ByteOrder.nativeOrder());
            ShortBuffer indexBuffer = indexBytes.asShortBuffer();
            indexBuffer.put(indices);
            indexBuffer.position(0);
            mesh.indexBuffer = indexBuffer;
            ((Buffer) mesh.indexBuffer).position(0);
            this.quadMesh = mesh;
        }
        // Creates three 512 by 512 RGBA16F float textures, each attached to its own framebuffer.
        // They use nearest minification, linear magnification and clamp-to-edge wrapping, and each
        // starts cleared to opaque green.
        if (this.framebufferRing == null) {
            FramebufferRing ring = new FramebufferRing();
            ring.index = 0;
            ring.framebuffers = new int[3];
            ring.textures = new int[3];
            int[] framebufferId = new int[1];
            int[] textureId = new int[1];
            for (int i = 0; i < 3; i++) {
                GLES20.glGenFramebuffers(1, framebufferId, 0);
                GLES20.glBindFramebuffer(36160, framebufferId[0]);
                GLES20.glGenTextures(1, textureId, 0);
                GLES20.glBindTexture(3553, textureId[0]);
                GLES20.glTexImage2D(3553, 0, 34842, 512, 512, 0, 6408, 5126, null);
                GLES20.glTexParameterf(3553, 10241, 9728.0f);
                GLES20.glTexParameterf(3553, 10240, 9729.0f);
                GLES20.glTexParameterf(3553, 10242, 33071.0f);
                GLES20.glTexParameterf(3553, 10243, 33071.0f);
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId[0], 0);
                // An incomplete framebuffer is only logged, and creation continues with the next
                // one.
                if (GLES20.glCheckFramebufferStatus(36160) != 36053) {
                    Log.e("test", "glFramebufferTexture2D error");
                }
                GLES20.glBindTexture(3553, 0);
                GLES20.glBindFramebuffer(36160, 0);
                ring.framebuffers[i] = framebufferId[0];
                ring.textures[i] = textureId[0];
                GLES20.glBindFramebuffer(36160, ring.framebuffers[i]);
                GLES20.glClearColor(0.0f, 1.0f, 0.0f, 1.0f);
                GLES20.glClear(16384);
                GLES20.glBindFramebuffer(36160, 0);
            }
            this.framebufferRing = ring;
        }
        // The asset image named by label loads first. The system wallpaper, loaded when storage
        // permission is granted, then replaces it, so it wins if both load.
        if (this.needsReload) {
            EffectConfig waveConfig = this.wallpaperSource;
            if ((waveConfig instanceof WaveEffectItem) && (waveConfig instanceof WaveEffectItem)) {
                WaveEffectItem waveEffectItem = (WaveEffectItem) waveConfig;
                if (!TextUtils.isEmpty(waveEffectItem.label) && waveEffectItem.enabled) {
                    Context ctx = this.context;
                    String label = waveEffectItem.label;
                    int textureFlags = GlUtil.TEXTURE_FLAGS;
                    AssetManager assets = ctx.getResources().getAssets();
                    Bitmap bitmap = null;
                    try {
                        InputStream inputStream = assets.open(label);
                        bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        int[] oldTexture = this.wallpaperTexture;
                        if (oldTexture != null) {
                            GLES20.glDeleteTextures(oldTexture.length, oldTexture, 0);
                        }
                        this.wallpaperTexture = new int[1];
                        int[] size = new int[2];
                        this.wallpaperTexture[0] = GlUtil.loadTexture(bitmap, size);
                        this.textureWidth = size[0];
                        this.textureHeight = size[1];
                        this.textureReady = true;
                    }
                }
                // summary names a mask image asset that becomes maskTexture, which updateSize then
                // draws into the wave buffers.
                if (!TextUtils.isEmpty(waveEffectItem.summary) && waveEffectItem.enabled) {
                    Context ctx = this.context;
                    String summary = waveEffectItem.summary;
                    int textureFlags = GlUtil.TEXTURE_FLAGS;
                    AssetManager assets = ctx.getResources().getAssets();
                    Bitmap bitmap = null;
                    try {
                        InputStream inputStream = assets.open(summary);
                        bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        if (this.maskTexture >= 0) {
                            GLES20.glDeleteTextures(1, new int[]{this.maskTexture}, 0);
                        }
                        this.maskTexture = GlUtil.loadTexture(bitmap, new int[2]);
                        bitmap.toString();
                    }
                }
            }
            if (CompatHelper.hasStoragePermission(this.context)) {
                int[] size = new int[2];
                WallpaperManager instance = WallpaperManager.getInstance(this.context);
                instance.getWallpaperInfo();
                Drawable drawable = null;
                try {
                    drawable = instance.getDrawable();
                } catch (Exception e) {
                }
                if (drawable != null) {
                    int[] oldTexture = this.wallpaperTexture;
                    if (oldTexture != null) {
                        GLES20.glDeleteTextures(oldTexture.length, oldTexture, 0);
                        this.wallpaperTexture = null;
                    }
                    this.wallpaperTexture = new int[1];
                    // The wallpaper bitmap is copied as mutable ARGB_8888 before upload, and its
                    // size goes into textureWidth and textureHeight.
                    Bitmap copy = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                    this.wallpaperTexture[0] = GlUtil.loadTexture(copy, size);
                    this.textureWidth = size[0];
                    this.textureHeight = size[1];
                    this.textureReady = true;
                }
            }
            // Transforms are rebuilt only after a texture exists, because updateSize reads
            // textureWidth and textureHeight.
            if (this.textureReady) {
                updateSize(this.surfaceWidth, this.surfaceHeight);
            }
            this.needsReload = false;
        }
        if (this.textureReady) {
            // Three framebuffers rotate as previous, current and next wave states
            FramebufferRing ring = this.framebufferRing;
            // The index advances first. Example: index 2 becomes 0, so previous is texture 2,
            // current is 0 and next is 1.
            ring.index = (ring.index + 1) % 3;
            int previousIndex = ((ring.index + 3) - 1) % 3;
            int currentIndex = ring.index;
            int nextIndex = (ring.index + 1) % 3;
            int previousTexture = ring.textures[previousIndex];
            int currentTexture = ring.textures[currentIndex];
            int nextTexture = ring.textures[nextIndex];
            // Both input states are sampled with nearest filtering so each texel reads exact
            // values, while the output texture gets linear filtering for the screen pass.
            GLES20.glBindTexture(3553, previousTexture);
            GLES20.glTexParameterf(3553, 10241, 9728.0f);
            GLES20.glTexParameterf(3553, 10240, 9728.0f);
            GLES20.glBindTexture(3553, currentTexture);
            GLES20.glTexParameterf(3553, 10241, 9728.0f);
            GLES20.glTexParameterf(3553, 10240, 9728.0f);
            GLES20.glBindTexture(3553, nextTexture);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glBindTexture(3553, 0);
            // The wave step renders into the next buffer, reading the previous and current states
            // as texture units 0 and 1.
            GLES20.glBindFramebuffer(36160, this.framebufferRing.framebuffers[(this.framebufferRing.index + 1) % 3]);
            GLES20.glViewport(0, 0, 512, 512);
            this.quadMesh.setViewport(512, 512);
            this.quadMesh.program = this.waveProgram;
            GLES20.glUseProgram(this.quadMesh.program);
            this.quadMesh.setTextureSource(0, null);
            this.quadMesh.setTextureSource(1, null);
            this.quadMesh.bindTexture(0, previousTexture);
            this.quadMesh.bindTexture(1, currentTexture);
            GLES20.glUniform2f(GLES20.glGetUniformLocation(this.waveProgram, "size"), 512.0f, 512.0f);
            if (this.startTime == 0) {
                this.startTime = System.currentTimeMillis();
            }
            long elapsed = System.currentTimeMillis() - this.startTime;
            // A touch is injected only while touching and at least 10000 ms after the last
            // injection; otherwise all three point components are zeroed.
            if (!this.touching || elapsed < 10000) {
                point[0] = 0.0f;
                point[1] = 0.0f;
                point[2] = 0.0f;
            } else {
                this.startTime = System.currentTimeMillis();
                CoverTransform prefsManager = this.bufferMatrix;
                float f = ((float[]) prefsManager.scale)[0];
                int[] rect = prefsManager.computeRect();
                // Converts from surface pixels to buffer texels: add the offsets from computeRect,
                // divide by the cover scale, and flip y because GL's origin is bottom-left.
                // Example: with scale 3.75 and a zero offset, a touch at x 375 becomes texel 100.
                point[0] = ((this.touchX + rect[0]) - 0.0f) / f;
                point[1] = (((this.surfaceHeight - this.touchY) + rect[1]) - 0.0f) / f;
                point[2] = 1.0f;
            }
            GLES20.glUniform1f(GLES20.glGetUniformLocation(this.waveProgram, "time"), 0.0f);
            GLES20.glUniform3f(GLES20.glGetUniformLocation(this.waveProgram, "point"), point[0], point[1], point[2]);
            this.quadMesh.drawRect(0.0f, 0.0f, 512.0f, 512.0f);
            this.quadMesh.draw();
            // The screen pass clears color and depth on the default framebuffer. It uses the new
            // wave state as texture 0 and the wallpaper as texture 1, each with its own cover
            // transform.
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(16640);
            GLES20.glViewport(0, 0, this.surfaceWidth, this.surfaceHeight);
            this.quadMesh.setViewport(this.surfaceWidth, this.surfaceHeight);
            this.quadMesh.program = this.renderProgram;
            GLES20.glUseProgram(this.quadMesh.program);
            GLES20.glUniform2f(GLES20.glGetUniformLocation(this.renderProgram, "size"), 512.0f, 512.0f);
            this.quadMesh.setTextureSource(0, this.bufferMatrix);
            this.quadMesh.setTextureSource(1, this.wallpaperMatrix);
            this.quadMesh.bindTexture(0, nextTexture);
            this.quadMesh.bindTexture(1, this.wallpaperTexture[0]);
            // The draw size is the visible source size times the scale, which equals the rounded
            // view size. For a 1080 wide view, 288 times 3.75 gives 1080.
            this.quadMesh.drawRect(0.0f, 0.0f, (float) Math.round(((float[]) this.bufferMatrix.sourceRect)[2] * ((float[]) this.bufferMatrix.scale)[0]), (float) Math.round(((float[]) this.bufferMatrix.sourceRect)[3] * ((float[]) this.bufferMatrix.scale)[1]));
            this.quadMesh.draw();
            System.currentTimeMillis();
            this.elapsedTime += 0.2f;
            if (this.elapsedTime > 1000.0f) {
                this.elapsedTime = 0.0f;
            }
        }
    }

    @Override
    public final boolean handleTouchEvent(MotionEvent motionEvent, int[] location) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN starts touching; ACTION_MOVE updates the position without
                // changing the flag.
                this.touching = true;
                this.touchX = motionEvent.getRawX() - ((float) location[0]);
                this.touchY = motionEvent.getRawY() - ((float) location[1]);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.touching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                this.touchX = motionEvent.getRawX() - ((float) location[0]);
                this.touchY = motionEvent.getRawY() - ((float) location[1]);
                break;
        }
        return false;
    }

    @Override
    public final void onSurfaceChanged(int width, int height) {
        if (this.surfaceWidth != width || this.surfaceHeight != height) {
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            if (this.framebufferRing != null && this.textureReady) {
                updateSize(width, height);
            }
        }
    }

    @Override
    public final void loadShaders() {
        String vertexSource = GlUtil.readRawText(R.raw.wave_vertex, this.context);
        this.testProgram = GlUtil.createProgram(vertexSource, GlUtil.readRawText(R.raw.test_shader, this.context), this.testShaders);
        this.waveProgram = GlUtil.createProgram(vertexSource, GlUtil.readRawText(R.raw.wave_shader, this.context), this.waveShaders);
        this.renderProgram = GlUtil.createProgram(vertexSource, GlUtil.readRawText(R.raw.wave_render, this.context), this.renderShaders);
    }

    /**
     * Drops Java-side references only and clears the mesh's buffers. It deletes no GL objects,
     * which is why release calls it after its GL deletions.
     */
    public final void clearReferences() {
        this.context = null;
        if (this.quadMesh != null) {
            QuadMesh mesh = this.quadMesh;
            mesh.vertexCoord = null;
            mesh.indices = null;
            ((Buffer) mesh.vertexBuffer).clear();
            mesh.vertexBuffer = null;
            ((Buffer) mesh.indexBuffer).clear();
            mesh.indexBuffer = null;
            this.quadMesh = null;
        }
        this.wallpaperMatrix = null;
        this.bufferMatrix = null;
        this.wallpaperSource = null;
    }

    public final void updateSize(int width, int height) {
        // The wave buffer transform is unflipped, while the wallpaper transform is flipped
        // vertically.
        this.bufferMatrix = createCoverTransform(512, 512, (float) width, (float) height, false);
        this.wallpaperMatrix = createCoverTransform(this.textureWidth, this.textureHeight, (float) width, (float) height, true);
        CoverTransform prefsManager = this.bufferMatrix;
        ((float[]) prefsManager.previousScale)[0] = ((float[]) prefsManager.scale)[0];
        ((float[]) prefsManager.previousScale)[1] = ((float[]) prefsManager.scale)[1];
        // The draw rect is measured at unit scale, then the real scale is restored
        ((float[]) prefsManager.scale)[0] = 1.0f;
        ((float[]) prefsManager.scale)[1] = 1.0f;
        int[] rect = prefsManager.computeRect();
        CoverTransform restored = this.bufferMatrix;
        ((float[]) restored.scale)[0] = ((float[]) restored.previousScale)[0];
        ((float[]) restored.scale)[1] = ((float[]) restored.previousScale)[1];
        // With a mask texture, each wave buffer is cleared to black and the mask is drawn into it
        // through the test program with the wallpaper transform. All three states then start from
        // the same masked image.
        if (this.maskTexture > 0) {
            for (int framebuffer : this.framebufferRing.framebuffers) {
                GLES20.glBindFramebuffer(36160, framebuffer);
                GLES20.glViewport(0, 0, 512, 512);
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                GLES20.glClear(16384);
                this.quadMesh.program = this.testProgram;
                this.quadMesh.setViewport(512, 512);
                GLES20.glUseProgram(this.quadMesh.program);
                this.quadMesh.setTextureSource(0, this.wallpaperMatrix);
                this.quadMesh.bindTexture(0, this.maskTexture);
                this.quadMesh.drawRect((float) rect[0], (float) rect[1], (float) rect[2], (float) rect[3]);
                this.quadMesh.draw();
                GLES20.glBindFramebuffer(36160, 0);
            }
        }
    }
}
