/*
 * onCreate reads the layer and sticker path lists into a new LiveWallpaperRenderer, installs it as
 * the engine's renderer, and only then lets the superclass create the surface. After that it
 * listens for the reload broadcast. Touches are queued to the GL thread, and onDestroy unregisters
 * the receiver and stops the renderer's background work before the superclass tears down.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * The parallax live wallpaper's engine: a GLWallpaperEngine drawing the image layers saved under
 * "picURL" (and the stickers under "stickerPaths") in "parallax_pref_name" with a
 * LiveWallpaperRenderer. A "setWallpaper" broadcast of this package makes it reload them
 * (BroadcastDispatcher kind 21).
 */
public class AnimatedPreviewView extends GLWallpaperEngine implements WallpaperView {
    public LiveWallpaperRenderer wallpaperRenderer;
    public boolean shaderMode;
    public ShaderProgram shaderRenderer;
    public boolean hasLayers;
    public BroadcastDispatcher receiver;

    public AnimatedPreviewView(WallpaperService service) {
        super(service);
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        wallpaperRenderer = new LiveWallpaperRenderer(context, this);
        SharedPreferences prefs = context.getSharedPreferences("parallax_pref_name", Context.MODE_PRIVATE);
        ArrayList imagePaths = new ArrayList();
        LiveEffects.readList(imagePaths, prefs, "picURL");
        wallpaperRenderer.imagePaths = imagePaths;
        ArrayList stickerPaths = new ArrayList();
        LiveEffects.readList(stickerPaths, prefs, "stickerPaths");
        wallpaperRenderer.stickerPaths = stickerPaths;
        wallpaperRenderer.reloadPending = true;
        shaderRenderer = wallpaperRenderer.shaderState;
        // renderer is filled before super.onCreate, so the superclass's setup step already finds
        // it set.
        renderer = wallpaperRenderer;
        super.onCreate(surfaceHolder);
        receiver = new BroadcastDispatcher(this, 21);
        // RECEIVER_NOT_EXPORTED means only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(context, receiver, new IntentFilter("setWallpaper"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // The null guard covers a visibility change arriving before onCreate. Each return to
        // visible restarts the animation.
        if (visible && wallpaperRenderer != null) {
            wallpaperRenderer.startAnimation();
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // The event is handed to the GL thread with queueEvent, so the renderer's state is only
        // touched on that thread.
        queueEvent(new TaskRunnable3(this, event));
    }

    @Override
    public void setHasLayers(boolean hasLayers) {
        this.hasLayers = hasLayers;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Clearing the field keeps a second onDestroy from unregistering again, which would
            // throw IllegalArgumentException.
            receiver = null;
        }
        if (wallpaperRenderer != null && wallpaperRenderer.theta != null) {
            // cancel(true) also interrupts this task if it is already running.
            wallpaperRenderer.theta.cancel(true);
        }
        if (wallpaperRenderer != null) {
            // shutdownNow drops queued work and interrupts running tasks, all before the
            // superclass destroys the surface they draw for.
            wallpaperRenderer.executor.shutdownNow();
        }
        super.onDestroy();
    }
}
