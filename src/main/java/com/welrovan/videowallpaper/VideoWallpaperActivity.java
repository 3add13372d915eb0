package com.welrovan.videowallpaper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.cool.R;

import unnamed.LauncherUtils3;
import unnamed.VideoStoreFragment;

/**
 * The video wallpaper screen, opened from the toolbox: the grid of videos of the store
 * (VideoStoreFragment), whose items are previewed and set as the live wallpaper.
 */
public class VideoWallpaperActivity extends AppCompatActivity {
    /** Set by the toolbox just before it opens this screen. */
    public static boolean launchedFromToolbox;
    /** Whether the user owns prime; the preview lets prime users take VIP videos. */
    public static boolean isPrimeUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPrimeUser = LauncherUtils3.isPremium(this);
        setContentView(R.layout.activity_video_wallpaper);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.video_wallpaper_container, new VideoStoreFragment())
                    .commit();
        }
    }
}
