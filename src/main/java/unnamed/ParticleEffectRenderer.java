/*
 * Animates textured GL sprites for a live effect. loadShaders turns the effect's pictures into
 * textures and records their sizes. onSurfaceChanged stores the screen size and scatters a fresh
 * particle array over it. drawFrame advances the particles by the elapsed time and draws each with
 * its texture. Each particle is a float array read through the slot constants: spawn fills it,
 * step moves it and drawFrame draws it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.Random;

/**
 * The GL particle effects (weather, petals, leaves, fireflies, and pictures as particles): each
 * particle carries one of the effect's textures and moves by the effect's motion, 0 falling
 * straight, 1 drifting down while swaying and turning, 2 floating about and glowing. A particle
 * that leaves the screen comes back at the top (or, floating, anywhere).
 */
public final class ParticleEffectRenderer extends AnimatedView {
    public Context context;
    public EffectConfig effectConfig;
    public final Random random = new Random();
    public final SpriteQuad quad = new SpriteQuad();
    public int[] textures = new int[0];
    /**
     * Two ints per texture; drawFrame reads texture i's width at 2i and its height at 2i+1.
     */
    public int[] textureSizes = new int[0];
    public float[][] particles = new float[0][];
    public int width;
    public int height;
    /**
     * Time of the previous frame in ms; 0 means there was none, so the next frame moves nothing.
     */
    public long lastFrame;
    public boolean paused;

    // Particle slots: x, y, vx, vy, size, angle, spin, phase, texture
    static final int X = 0, Y = 1, VX = 2, VY = 3, SIZE = 4, ANGLE = 5, SPIN = 6, PHASE = 7, TEX = 8;

    public ParticleEffectRenderer(Context context) {
        this.context = context;
    }

    public int motion() {
        // Any effect that is not a TextureEffectConfig, such as a picture effect, drifts with
        // motion 1 and uses 12 particles.
        return effectConfig instanceof TextureEffectConfig ? ((TextureEffectConfig) effectConfig).motion : 1;
    }

    public int particleCount() {
        return effectConfig instanceof TextureEffectConfig ? ((TextureEffectConfig) effectConfig).count : 12;
    }

    /** The effect's pictures: drawables of a TextureEffectConfig, saved pictures of a picture effect. */
    public ArrayList<Bitmap> loadBitmaps() {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        if (context == null) {
            return bitmaps;
        }
        if (effectConfig instanceof TextureEffectConfig) {
            for (int res : ((TextureEffectConfig) effectConfig).textures) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res);
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
        } else if (effectConfig != null) {
            String[] paths = LiveEffectPrefs.getImagePaths(context, effectConfig.name);
            if (paths != null) {
                for (String path : paths) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null) {
                        bitmaps.add(bitmap);
                    }
                }
            }
        }
        return bitmaps;
    }

    /** Puts particle p somewhere new; from the top edge unless anywhere is true. */
    public void spawn(float[] p, boolean anywhere) {
        int motion = motion();
        // unit is a twentieth of the shorter side, with that side taken as at least 1. On a 1080
        // by 1920 screen unit is 54, so a falling particle is 32 to 54 px wide, falls 648 to 972
        // px per second and starts 108 px above the top.
        float unit = Math.max(1, Math.min(width, height)) / 20f;
        p[X] = random.nextFloat() * width;
        // Floating particles (motion 2) start at a random height even when anywhere is false.
        p[Y] = anywhere || motion == 2 ? random.nextFloat() * height : -unit * 2;
        p[SIZE] = unit * (0.6f + random.nextFloat() * (motion == 0 ? 0.4f : 0.9f));
        p[VX] = motion == 2 ? (random.nextFloat() - 0.5f) * unit : (random.nextFloat() - 0.5f) * unit * 0.5f;
        p[VY] = motion == 0 ? unit * (12f + random.nextFloat() * 6f)
                : motion == 1 ? unit * (1.5f + random.nextFloat() * 1.5f)
                : (random.nextFloat() - 0.5f) * unit;
        p[ANGLE] = motion == 0 ? 0f : random.nextFloat() * 360f;
        p[SPIN] = motion == 1 ? (random.nextFloat() - 0.5f) * 120f : 0f;
        p[PHASE] = random.nextFloat() * 6.2832f;
        // With no textures yet TEX is 0; drawFrame takes it modulo the texture count, so a reload
        // with fewer textures stays in range.
        p[TEX] = textures.length == 0 ? 0 : random.nextInt(textures.length);
    }

    /** Advances every particle by dt seconds. */
    public void step(float dt) {
        int motion = motion();
        for (float[] p : particles) {
            p[PHASE] += dt * 2f;
            // For motion 1 the sway is a sideways speed of up to 1.5 sizes per second, following a
            // sine of PHASE, which grows by 2 per second.
            float sway = motion == 1 ? (float) Math.sin(p[PHASE]) * p[SIZE] * 1.5f : 0f;
            p[X] += (p[VX] + sway) * dt;
            p[Y] += p[VY] * dt;
            p[ANGLE] += p[SPIN] * dt;
            // A particle respawns once it is two sizes below the bottom or four sizes past a side.
            // Floating particles also respawn when two sizes above the top, since only they can
            // move upward.
            float margin = p[SIZE] * 2;
            if (p[Y] > height + margin || p[X] < -margin * 2 || p[X] > width + margin * 2
                    || (motion == 2 && p[Y] < -margin)) {
                spawn(p, false);
            }
        }
    }

    @Override
    public void loadShaders() {
        quad.load(context);
        // Textures from an earlier load are freed before new ones are made, so repeated loads do
        // not pile up.
        for (int texture : textures) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
        ArrayList<Bitmap> bitmaps = loadBitmaps();
        textures = new int[bitmaps.size()];
        textureSizes = new int[bitmaps.size() * 2];
        int[] size = new int[2];
        for (int i = 0; i < bitmaps.size(); i++) {
            textures[i] = GlUtil.loadTexture(bitmaps.get(i), size);
            textureSizes[i * 2] = size[0];
            textureSizes[i * 2 + 1] = size[1];
            bitmaps.get(i).recycle();
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
        quad.setViewport(width, height);
        // Every surface change drops the old particles and scatters particleCount new ones over
        // the whole screen.
        particles = new float[particleCount()][9];
        for (float[] p : particles) {
            spawn(p, true);
        }
    }

    @Override
    public void drawFrame() {
        long now = System.currentTimeMillis();
        // dt is capped at 0.1 s, so a late frame moves particles no further than a tenth of a
        // second's travel.
        float dt = lastFrame == 0 ? 0f : Math.min(0.1f, (now - lastFrame) / 1000f);
        lastFrame = now;
        if (!paused) {
            step(dt);
        }
        if (textures.length == 0) {
            return;
        }
        boolean glow = motion() == 2;
        for (float[] p : particles) {
            int t = (int) p[TEX] % textures.length;
            // The drawn height is the size times height over width: a 100 by 200 texture at size
            // 40 is drawn 40 by 80. A zero width counts as square.
            float aspect = textureSizes[t * 2] == 0 ? 1f : textureSizes[t * 2 + 1] / (float) textureSizes[t * 2];
            // Floating particles pulse between 0.1 and 1.0 opacity as PHASE advances; the others
            // stay opaque.
            float alpha = glow ? 0.55f + 0.45f * (float) Math.sin(p[PHASE] * 1.7f) : 1f;
            quad.draw(textures[t], p[X], p[Y], p[SIZE], p[SIZE] * aspect, p[ANGLE], alpha);
        }
    }

    @Override
    public void onPause() {
        paused = true;
        // Clearing lastFrame makes the first frame after resume use a dt of 0, so the pause does
        // not turn into movement.
        lastFrame = 0;
    }

    @Override
    public void onResume() {
        paused = false;
    }

    @Override
    public void release() {
        quad.release();
        if (textures.length > 0) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
        }
        textures = new int[0];
        // With no context, a later loadBitmaps returns an empty list.
        context = null;
    }
}
