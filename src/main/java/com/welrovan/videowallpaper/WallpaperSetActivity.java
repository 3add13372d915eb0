package com.welrovan.videowallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.r.launcher.cool.R;

import unnamed.CallbackHolder;
import unnamed.ViewCompatUtils;

/**
 * Shows one wallpaper of the online grid (WallpaperGridView) full screen and sets it as the home-screen
 * wallpaper. Opened with "video_url" (the image's address), "video_name" and "video_position" (its place in
 * the grid). The bars keep clear of the system bars through CallbackHolder.
 */
public class WallpaperSetActivity extends AppCompatActivity {
    /** Read by the grid when it opens this screen. */
    public static int mode;

    public View topBar;
    public View topPanel;
    public View bottomPanel;
    public String url;
    public String name;
    public int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_set);
        url = getIntent().getStringExtra("video_url");
        name = getIntent().getStringExtra("video_name");
        position = getIntent().getIntExtra("video_position", 0);
        topBar = findViewById(R.id.top_bar);
        topPanel = findViewById(R.id.top_panel);
        bottomPanel = findViewById(R.id.bottom_panel);
        ((TextView) findViewById(R.id.wallpaper_name)).setText(name);
        ViewCompatUtils.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new CallbackHolder(this));
        Glide.with(this).load(url).into((ImageView) findViewById(R.id.wallpaper_image));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        bottomPanel.setOnClickListener(v -> setWallpaper());
    }

    /** Loads the full image and makes it the home-screen wallpaper; the screen closes once it is set. */
    private void setWallpaper() {
        bottomPanel.setEnabled(false);
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                try {
                    WallpaperManager.getInstance(WallpaperSetActivity.this).setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    finish();
                } catch (Exception e) {
                    Toast.makeText(WallpaperSetActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                    bottomPanel.setEnabled(true);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(WallpaperSetActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                bottomPanel.setEnabled(true);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
