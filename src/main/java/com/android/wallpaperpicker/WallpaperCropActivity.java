package com.android.wallpaperpicker;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.r.launcher.cool.R;

import unnamed.BitmapCropTask;
import unnamed.BooleanChangeListener;
import unnamed.LoadResult;
import unnamed.ResultCallback2;
import unnamed.TaskUtils;
import unnamed.UriBitmapSource;

/**
 * Crops the image given as the intent's data and sets it as the wallpaper. The image fills the
 * crop view and can be panned; the set button crops what is shown.
 */
public class WallpaperCropActivity extends androidx.activity.ComponentActivity {
    public CropView cropView;
    /** The set-wallpaper button. */
    public View setWallpaperButton;
    /** Runs loading and cropping off the UI thread. */
    public Handler loaderHandler;
    private HandlerThread loaderThread;
    /** The load whose result the crop view waits for; an older one that ends later is dropped. */
    private LoadResult currentLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loaderThread = new HandlerThread("wallpaper_loader");
        loaderThread.start();
        loaderHandler = new Handler(loaderThread.getLooper());
        init();
    }

    protected void init() {
        setContentView(R.layout.wallpaper_cropper);
        cropView = findViewById(R.id.cropView);
        setWallpaperButton = findViewById(R.id.set_wallpaper_button);
        Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        setWallpaperButton.setOnClickListener(v -> cropImageAndSetWallpaper(cropView.getTileSource(), cropView.getCrop(),
                new CropAndFinishHandler(this, new Point(0, 0), true)));
        setWallpaperButtonEnabled(false);
        setWallpaperSource(new UriBitmapSource(this, uri), true, false, null, () -> {
            if (cropView.getTileSource() != null) {
                setWallpaperButtonEnabled(true);
            } else {
                Toast.makeText(this, R.string.image_load_fail, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /** Enables or disables the set-wallpaper button. */
    public void setWallpaperButtonEnabled(boolean enabled) {
        if (setWallpaperButton != null) {
            setWallpaperButton.setEnabled(enabled);
        }
    }

    /**
     * Loads source off the UI thread and then shows it in the crop view (nothing for null or an
     * image that failed to load), sets whether it can be panned, pans to its left edge if asked,
     * else places it where scaleProvider says, and runs onLoaded.
     */
    public void setWallpaperSource(final LoadResult source, final boolean touchEnabled, final boolean moveToLeft,
                  final ResultCallback2 scaleProvider, final Runnable onLoaded) {
        currentLoad = source;
        loaderHandler.post(() -> {
            if (source != null && source.status == LoadResult.NOT_LOADED) {
                source.load();
            }
            runOnUiThread(() -> {
                if (currentLoad != source || isDestroyed()) {
                    return;
                }
                cropView.setTileSource(source != null && source.status == LoadResult.LOADED ? source : null);
                cropView.setTouchEnabled(touchEnabled);
                if (scaleProvider != null) {
                    cropView.setScale(scaleProvider.computeFactor(
                            getDefaultWallpaperSize(getResources(), getWindowManager()), cropView.getCrop()));
                    cropView.moveTo(scaleProvider.getProgress());
                }
                if (moveToLeft) {
                    cropView.moveTo(0.0F);
                }
                if (onLoaded != null) {
                    onLoaded.run();
                }
            });
        });
    }

    /** Crops source to crop (source pixels) and sets it as wallpaper off the UI thread; onEnd hears the outcome. */
    public void cropImageAndSetWallpaper(LoadResult source, RectF crop, BooleanChangeListener onEnd) {
        if (source == null) {
            return;
        }
        setWallpaperButtonEnabled(false);
        Point size = getDefaultWallpaperSize(getResources(), getWindowManager());
        TaskUtils.execute(this, new BitmapCropTask(source, this, crop, 0, size.x, size.y, onEnd), loaderHandler);
    }

    /** The wallpaper size the launcher asks for: the screen's height, and twice its width for scrolling. */
    public static Point getDefaultWallpaperSize(Resources resources, WindowManager windowManager) {
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        int shortSide = Math.min(size.x, size.y);
        int longSide = Math.max(size.x, size.y);
        return new Point(2 * shortSide, longSide);
    }

    @Override
    protected void onDestroy() {
        if (loaderThread != null) {
            loaderThread.quitSafely();
        }
        super.onDestroy();
    }

    // --- LauncherTask2's last step of a queued image load ---
    /** The queued load whose image the crop view waits for; an older one that ends later is handed to addReusableBitmap. */
    public unnamed.PendingTaskState currentLoadRequest;

    /** The current load has ended: its image is shown when it loaded, and its follow-up runs either way. */
    public void onLoadRequestComplete(unnamed.PendingTaskState request, boolean success) {
        currentLoadRequest = null;
        if (success && request.request != null) {
            cropView.setTileSource(request.request);
            cropView.setTouchEnabled(true);
        }
        if (request.onComplete != null) {
            request.onComplete.run();
        }
    }

    /** The image of a load that was overtaken; this picker keeps no pool of bitmaps to reuse, so it is dropped. */
    public void addReusableBitmap(unnamed.BitmapRegionSource source) {
    }
}
