/*
 * A GLES 2 surface that creates a LiveWallpaperRenderer and exposes it. Layer paths and tilt
 * sensitivities are written straight into the renderer's fields. Frames are drawn only when a
 * render is requested.
 */
package com.lib.parallax.wallpaper;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.LiveWallpaperRenderer;
import unnamed.WallpaperView;

/**
 * ParallaxPreviewActivity's GL view: draws the given wallpaper layers with a
 * LiveWallpaperRenderer. The sensitivities scale how far the layers follow the tilt.
 */
public class PreviewGLSurfaceView extends GLSurfaceView implements WallpaperView {
    public final LiveWallpaperRenderer renderer;
    public final int[] screenLocation = new int[2];
    public boolean hasLayers;

    public PreviewGLSurfaceView(Context context) {
        this(context, null);
    }

    public PreviewGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must come before setRenderer, which fixes the context version.
        setEGLContextClientVersion(2);
        renderer = new LiveWallpaperRenderer(context, this);
        setRenderer(renderer);
        // Frames are drawn only on request, which is why setWallpaperPaths ends with
        // requestRender.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public LiveWallpaperRenderer getRenderer() {
        return renderer;
    }

    /** Loads these layers (and their cfg.txt) on the next frame. */
    public void setWallpaperPaths(ArrayList paths) {
        // This is a copy, so later changes to the caller's list do not reach the renderer.
        renderer.imagePaths = new ArrayList(paths);
        renderer.reloadPending = true;
        requestRender();
    }

    public void setSensitivityX(float sensitivity) {
        renderer.scaleX = sensitivity;
    }

    public void setSensitivityY(float sensitivity) {
        renderer.scaleY = sensitivity;
    }

    @Override
    public void setHasLayers(boolean hasLayers) {
        this.hasLayers = hasLayers;
    }

    @Override
    public void onResume() {
        super.onResume();
        renderer.startAnimation();
    }
}
