/*
 * Runs a guide screen that offers a choice of icon shapes, shows preview icons in the stored
 * shape, and offers a wallpaper checkbox. onCreate binds the layout, wires the shape options and
 * buttons, marks the stored shape as selected, and starts an "iconGuide" handler thread.
 * refreshIconLayout sizes the eight preview ImageViews, updates the static shape renderer cache
 * and queues icon rendering on that thread. composeIconPreview and applyIcon build bitmaps off the
 * UI thread and hand them back with runOnUiThread, because views may only be touched on the main
 * thread. The done button may start a background wallpaper task, and skip flushes the launcher
 * model; both close the screen.
 */
package com.r.launcher.guide;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.cool.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ActivityGuideLayoutBinding;
import unnamed.ActivityGuideLayoutIconShapeBinding;
import unnamed.ActivityGuideLayoutWallpaperBinding;
import unnamed.ActionRunnable5;
import unnamed.BackgroundBlurRunnable;
import unnamed.BackgroundExecutor;
import unnamed.BackgroundTask;
import unnamed.DataBindingHelper;
import unnamed.EdgeToEdgeHelper;
import unnamed.IconFactory;
import unnamed.IconShape;
import unnamed.IconShapeHelper;
import unnamed.LauncherAppState;
import unnamed.LauncherHelper2;
import unnamed.LauncherPrefs;
import unnamed.LauncherUtils3;
import unnamed.PrefsManager;
import unnamed.StringUtils;
import unnamed.SwitchClickListener;
import unnamed.TwoArgRunnable;
import unnamed.UiUtils;
import unnamed.Utilities;
import unnamed.ViewCompatUtils;
import unnamed.WallpaperCheckListener;
import unnamed.IconShapeCache;

public class LauncherGuideActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared by every instance and every call to composeIconPreview, so previews drawn from
     * different threads would draw onto the same canvas.
     */
    public static final Canvas previewCanvas;
    /**
     * Holds the newest side-by-side preview; it is written to disk on the next compose call rather
     * than right away.
     */
    public static Bitmap lastPreviewBitmap;
    /**
     * Counter used in cached preview file names; refreshIconLayout resets it to 0 and each compose
     * increments it.
     */
    public static int previewIndex;
    /**
     * Eight preview ImageViews in grid order, filled in onCreate and resized by refreshIconLayout.
     */
    public final ArrayList previewIcons = new ArrayList();
    /**
     * Eight shape option views, kept so all can be deselected before the stored shape is marked.
     */
    public final ArrayList shapeOptions = new ArrayList();
    public ActivityGuideLayoutBinding binding;
    public ActivityGuideLayoutIconShapeBinding contentLayout;
    public ActivityGuideLayoutWallpaperBinding bottomBar;
    public HandlerThread iconThread;
    public Handler iconHandler;

    static {
        previewCanvas = new Canvas();
        // PaintFlagsDrawFilter takes clear bits, then set bits, so every draw on this canvas drops
        // dithering and enables bitmap filtering.
        previewCanvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
        previewIndex = 0;
    }

    public static void composeIconPreview(LauncherGuideActivity launcherGuideActivity, ImageView imageView, Drawable drawable) {
        IconFactory iconFactory = IconFactory.obtain(launcherGuideActivity);
        // Throws ClassCastException unless the drawable is a BitmapDrawable.
        Bitmap iconBitmap = ((BitmapDrawable) drawable).getBitmap();
        if (lastPreviewBitmap != null) {
            // Saves the previous side-by-side preview to the external cache before replacing it
            File cacheFile = launcherGuideActivity.getExternalCacheDir();
            if (cacheFile == null) {
                // Falls back to external files storage when no external cache directory is
                // available; if both are null, the next line throws.
                cacheFile = launcherGuideActivity.getExternalFilesDir(null);
            }
            File file = new File(StringUtils.buildString(new StringBuilder().append(cacheFile.getPath()).append("/iconCache/test"),
                    previewIndex, ".png"));
            if (file.exists()) {
                file.delete();
            }
            File dir = new File(cacheFile.getPath() + "/iconCache");
            // Creates the iconCache directory before createNewFile, which would fail if the parent
            // were missing; any I/O failure is only logged.
            dir.mkdirs();
            try {
                file.createNewFile();
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    lastPreviewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Twice the source width, so source and processed icons sit side by side: a 96x96 icon
        // gives a 192x96 bitmap, with the source at x=0 and the processed icon at x=96 when it is
        // also 96 wide.
        lastPreviewBitmap = Bitmap.createBitmap(iconBitmap.getWidth() * 2, iconBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        previewIndex++;
        previewCanvas.setBitmap(lastPreviewBitmap);
        previewCanvas.drawBitmap(iconBitmap, 0, 0, null);
        Bitmap b = iconFactory.createBitmapWithKey(drawable, "");
        previewCanvas.drawBitmap(b, b.getWidth(), 0, null);
        // The factory is released once the bitmap is made; b is still used after this.
        iconFactory.recycle();
        launcherGuideActivity.runOnUiThread(new TwoArgRunnable(19, imageView, b));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Queued on the root view with a one-second delay, so it runs on the UI thread after the
        // window is attached.
        contentLayout.guideRoot.postDelayed(new BackgroundBlurRunnable(this, 1), 1000L);
    }

    @Override
    public void onClick(View view) {
        // Done always closes the screen; the wallpaper task is only queued when the checkbox is
        // checked, and it runs on the background executor, not here.
        if (view == bottomBar.doneButton) {
            if (bottomBar.wallpaperCheckBox.isChecked()) {
                final Resources resources = this.getResources();
                BackgroundExecutor.execute(new BackgroundTask(resources, R.drawable.android_r_recom_wallpaper, this, 1));
            }
            finish();
        } else if (view == contentLayout.skipButton) {
            // Skip flushes the launcher model before finishing. Clicks on any other view
            // registered here do nothing.
            LauncherAppState.getInstance(this).model.flush();
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate so that edge-to-edge setup is in place before the activity
        // builds its window content.
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        super.onCreate(bundle);
        binding = DataBindingHelper.bindActivity(this, R.layout.activity_guide_layout);
        contentLayout = binding.iconShapeLayout;
        bottomBar = binding.wallpaperLayout;
        contentLayout.skipButton.setOnClickListener(this);
        final SwitchClickListener switchClickListener = new SwitchClickListener(this, 0);
        contentLayout.circleOption.setOnClickListener(switchClickListener);
        contentLayout.heartOption.setOnClickListener(switchClickListener);
        contentLayout.roundSquareOption.setOnClickListener(switchClickListener);
        contentLayout.shape4Option.setOnClickListener(switchClickListener);
        contentLayout.squircleOption.setOnClickListener(switchClickListener);
        contentLayout.lemonOption.setOnClickListener(switchClickListener);
        contentLayout.teardropOption.setOnClickListener(switchClickListener);
        contentLayout.iosRoundSquareOption.setOnClickListener(switchClickListener);
        bottomBar.doneButton.setOnClickListener(this);
        previewIcons.add(contentLayout.previewIcon1);
        previewIcons.add(contentLayout.previewIcon2);
        previewIcons.add(contentLayout.previewIcon3);
        previewIcons.add(contentLayout.previewIcon4);
        previewIcons.add(contentLayout.previewIcon5);
        previewIcons.add(contentLayout.previewIcon6);
        previewIcons.add(contentLayout.previewIcon7);
        previewIcons.add(contentLayout.previewIcon8);
        shapeOptions.clear();
        shapeOptions.add(contentLayout.circleOption);
        shapeOptions.add(contentLayout.heartOption);
        shapeOptions.add(contentLayout.roundSquareOption);
        shapeOptions.add(contentLayout.squircleOption);
        shapeOptions.add(contentLayout.shape4Option);
        shapeOptions.add(contentLayout.lemonOption);
        shapeOptions.add(contentLayout.teardropOption);
        shapeOptions.add(contentLayout.iosRoundSquareOption);
        // Clears selection on all options so that exactly one, or none, ends up selected below.
        Iterator i = shapeOptions.iterator();
        while (i.hasNext()) {
            View v = (View) i.next();
            v.setSelected(false);
        }
        String shape = PrefsManager.getInstance(this).getIconShape(PrefsManager.getPrefsName(this));
        // A stored name that matches none of these eight strings, including null, leaves no option
        // selected.
        if (TextUtils.equals(shape, "circle")) {
            contentLayout.circleOption.setSelected(true);
        } else if (TextUtils.equals(shape, "heart")) {
            contentLayout.heartOption.setSelected(true);
        } else if (TextUtils.equals(shape, "ios_roundsq")) {
            contentLayout.iosRoundSquareOption.setSelected(true);
        } else if (TextUtils.equals(shape, "squircle")) {
            contentLayout.squircleOption.setSelected(true);
        } else if (TextUtils.equals(shape, "shape4")) {
            contentLayout.shape4Option.setSelected(true);
        } else if (TextUtils.equals(shape, "teardrop")) {
            contentLayout.teardropOption.setSelected(true);
        } else if (TextUtils.equals(shape, "lemon")) {
            contentLayout.lemonOption.setSelected(true);
        } else if (TextUtils.equals(shape, "round_square")) {
            contentLayout.roundSquareOption.setSelected(true);
        }
        // Writes the shape name that was just read back to the launcher prefs.
        LauncherPrefs.setInternalIconShape(this, shape);
        UiUtils.setFullScreenFlags(getWindow());
        UiUtils.enableCutoutMode(getWindow());
        View decorView = getWindow().getDecorView();
        LauncherHelper2 launchHelper = new LauncherHelper2(14);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(decorView, launchHelper);
        if (Utilities.supportsButtonTint) {
            // The first matching state wins, so checked maps to colorPrimary, and the empty state
            // set catches every other state as white.
            bottomBar.wallpaperCheckBox.setButtonTintList(
                    new ColorStateList(new int[][] {
                            new int[]{ android.R.attr.state_checked },
                            new int[]{}
                    }, new int[] {
                                    getResources().getColor(R.color.colorPrimary),
                                    Color.WHITE
                            }
                    )
            );
        }
        bottomBar.wallpaperCheckBox.setOnCheckedChangeListener(new WallpaperCheckListener(this, 1));

        iconThread = new HandlerThread("iconGuide");
        iconThread.start();
        // getLooper waits until the started thread has prepared its looper, so start must come
        // first.
        iconHandler = new Handler(iconThread.getLooper());
        iconHandler.post(new BackgroundBlurRunnable(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Any exception during quit is ignored. Work still queued on the icon thread is
            // discarded.
            this.iconThread.quit();
        } catch (Exception unused) {
        }
    }

    public final void refreshIconLayout() {
        // Restarts cached preview file numbering for the new round of previews.
        previewIndex = 0;
        // 8dp in pixels, using system density: at density 2.75 that is 22px.
        int sizeInPx = (int) (8.f * Resources.getSystem().getDisplayMetrics().density);
        // Four equal columns from the grid's measured width minus the 8dp: a 1000px grid gives
        // (1000 - 22) / 4 = 244 after integer division. The grid must already be measured for this
        // to be meaningful.
        int width = (this.contentLayout.previewGrid.getMeasuredWidth() - sizeInPx) / 4;
        for (int i = 0; i < previewIcons.size(); i++) {
            ImageView view = (ImageView) previewIcons.get(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Height is set equal to width, so each preview is square.
            params.height = width;
            params.width = width;
            view.setLayoutParams(params);
            view.invalidate();
        }
        IconShape iconShape = LauncherPrefs.getIconShape();
        // The renderer is only rebuilt when the shape differs from the cached one, so repeated
        // refreshes in the same shape reuse it.
        if (IconShapeCache.currentShape != iconShape) {
            IconShapeCache.renderer = IconShapeCache.createRenderer(iconShape);
            IconShapeCache.currentShape = iconShape;
        }
        IconFactory iconFactory = IconFactory.obtain(this);
        if (iconFactory.iconCache != null) {
            // Processed bitmaps are dropped so icons are redrawn in the current shape.
            IconShapeHelper.processedBitmaps.clear();
        }
        iconFactory.recycle();
        // Drops any render still pending on the icon thread so only the newest request runs.
        iconHandler.removeCallbacksAndMessages(null);
        iconHandler.post(new ActionRunnable5(this, 8));
    }

    // --- ActionRunnable5 kind 8 renders the preview icons on the icon thread ---

    /** Renders drawable as a launcher icon in the current icon shape and shows it in view on the UI thread. */
    public static void applyIcon(LauncherGuideActivity activity, android.widget.ImageView view, android.graphics.drawable.Drawable drawable) {
        // The factory is obtained and recycled in this call; the bitmap is made on the calling
        // thread, and only setImageBitmap is moved to the UI thread.
        IconFactory factory = IconFactory.obtain(activity);
        android.graphics.Bitmap bitmap = factory.createBitmapWithKey(drawable, null);
        factory.recycle();
        activity.runOnUiThread(() -> view.setImageBitmap(bitmap));
    }
}
