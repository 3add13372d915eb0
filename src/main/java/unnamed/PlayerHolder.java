package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;

import com.welrovan.videowallpaper.service.VideoWallpaperService;

/**
 * The engine of the video wallpaper: a looping MediaPlayer on the wallpaper surface, playing while the
 * wallpaper is visible. The video is the one saved under "video_path" (preferences "video_path_name",
 * read across processes); "wallpaper_has_voice" plays it at half volume, else muted.
 */
public final class PlayerHolder extends android.service.wallpaper.WallpaperService.Engine {
    public final VideoWallpaperService service;
    public MediaPlayer player;

    public PlayerHolder(VideoWallpaperService service) {
        service.super();
        this.service = service;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        player = new MediaPlayer();
        // Multi-process mode is used, as the receiver that rebuilds the player reads this file.
        String path = service.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS).getString("video_path", null);
        if (path == null) {
            return;
        }
        try {
            player.setSurface(surfaceHolder.getSurface());
            player.setDataSource(path);
            if (PreferenceManager.getDefaultSharedPreferences(service).getBoolean("wallpaper_has_voice", false)) {
                player.setVolume(0.5f, 0.5f);
            } else {
                player.setVolume(0.0f, 0.0f);
            }
            player.setLooping(true);
            player.prepare();
            if (isVisible()) {
                player.start();
            }
        } catch (Exception e) {
            // A missing or unreadable video leaves the wallpaper blank.
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (player == null) {
            return;
        }
        try {
            if (visible) {
                player.start();
            } else if (player.isPlaying()) {
                player.pause();
            }
        } catch (IllegalStateException e) {
            // An unprepared player (no video yet) has nothing to start or pause.
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onSurfaceDestroyed(surfaceHolder);
    }
}
