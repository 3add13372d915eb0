package com.welrovan.lib.theme;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.r.launcher.cool.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import storage.StoragePaths;
import unnamed.BackgroundExecutor;
import unnamed.DispatchRunnable4;
import unnamed.PhotoInfo;
import unnamed.TabCheckListener;
import unnamed.WallpaperCropHolder;
import unnamed.WallpaperUtils;

/**
 * Crops an image to the chosen wallpaper type and sets it as the wallpaper. The image is the
 * intent's data Uri (a picked or local image) or the online wallpaper under "wallpaper_data". The
 * type (static, static scroll, scroll) sets the crop size (TabCheckListener); Apply crops and sets
 * it off the main thread (DispatchRunnable4 type 1), which ends with RESULT_OK and "order" =
 * "finish", or sends 1001 here on a failure.
 */
public class WallpaperCropperActivity extends AppCompatActivity {
    public CropImageView cropImageView;
    public RadioGroup typeGroup;
    public WallpaperManager wallpaperManager;
    public Uri imageUri;
    public PhotoInfo wallpaperItem;
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_cropper_activity);
        wallpaperManager = WallpaperManager.getInstance(this);
        imageUri = getIntent().getData();
        wallpaperItem = (PhotoInfo) getIntent().getSerializableExtra("wallpaper_data");
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1001) {
                Toast.makeText(this, R.string.set_wallpaper_dialog_message, Toast.LENGTH_SHORT).show();
            }
            return true;
        });
        cropImageView = findViewById(R.id.crop_image_view);
        typeGroup = findViewById(R.id.wallpaper_type_group);
        typeGroup.setOnCheckedChangeListener(new TabCheckListener(this, 2));
        typeGroup.check(R.id.static_type);
        findViewById(R.id.crop_apply).setOnClickListener(v ->
                BackgroundExecutor.execute(new DispatchRunnable4(new WallpaperCropHolder(this), 1)));
        if (imageUri != null) {
            BackgroundExecutor.execute(() -> {
                Bitmap bitmap = decode(imageUri);
                runOnUiThread(() -> showImage(bitmap));
            });
        } else if (wallpaperItem != null) {
            Glide.with(this).asBitmap().load(wallpaperItem.path).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    showImage(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }

    private void showImage(Bitmap bitmap) {
        if (bitmap == null) {
            handler.sendEmptyMessage(1001);
            return;
        }
        cropImageView.setImageBitmap(bitmap);
    }

    /** The image at uri, sampled down to about twice the screen; null when it cannot be read. */
    private Bitmap decode(Uri uri) {
        WallpaperUtils.initScreenMetrics(this);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
        int sample = 1;
        int limit = 2 * Math.max(WallpaperUtils.screenWidth, WallpaperUtils.screenHeight);
        while (limit > 0 && Math.max(options.outWidth, options.outHeight) / (sample * 2) >= limit) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Keeps a copy of the applied image among the local wallpapers (StoragePaths.rootPath), unless
     * it is already one of them.
     */
    public static void applyImageUri(WallpaperCropperActivity activity, Uri uri) throws IOException {
        File dir = new File(StoragePaths.rootPath);
        if ("file".equals(uri.getScheme()) && uri.getPath() != null
                && dir.getCanonicalPath().equals(new File(uri.getPath()).getCanonicalFile().getParent())) {
            return;
        }
        dir.mkdirs();
        File out = new File(dir, "wallpaper_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                out.delete();
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
    }

    /** Saves the online wallpaper's image among the local wallpapers, named after its download path. */
    public static void saveBitmap(Bitmap bitmap, PhotoInfo item) throws IOException {
        File dir = new File(StoragePaths.rootPath);
        dir.mkdirs();
        String name = new File(Uri.parse(item.path).getPath()).getName();
        int dot = name.lastIndexOf('.');
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
        }
    }
}
