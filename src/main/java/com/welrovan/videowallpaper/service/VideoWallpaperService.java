package com.welrovan.videowallpaper.service;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.wallpaper.WallpaperService;

import unnamed.PlayerHolder;
import unnamed.ReceiverCompat;
import unnamed.ReceiverDispatcher;

/**
 * The video live wallpaper: its engine (PlayerHolder) loops the video whose path is saved in the
 * "video_path_name" preferences (ScaleFactorUtils.saveVideoPath). A "change_video" broadcast, which the
 * preview screen sends after saving a new path, rebuilds the player (ReceiverDispatcher kind 10).
 */
public class VideoWallpaperService extends WallpaperService {
    public Context appContext;
    public PlayerHolder holder;
    public final ReceiverDispatcher changeReceiver = new ReceiverDispatcher(this, 10);

    /**
     * Opens the system's live-wallpaper preview on this service, where the user sets it; a context that
     * is no activity starts it in a new task.
     */
    public static void startWallpaperChooser(Context context) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, VideoWallpaperService.class));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Flag 4 is RECEIVER_NOT_EXPORTED: only this app switches the video.
        ReceiverCompat.registerReceiver(this, changeReceiver, new IntentFilter("change_video"), 4);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(changeReceiver);
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        holder = new PlayerHolder(this);
        return holder;
    }
}
