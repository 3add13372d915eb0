package unnamed;

import android.graphics.Color;

import androidx.palette.graphics.Palette;

import com.weather.widget.LiuDigtalClock;

/**
 * The two halves of ClockUpdateTask's wallpaper colouring, sharing the one-slot holder. kind 23
 * (background): reads the wallpaper's palette into holder[0]. kind 24 (UI thread, posted by
 * MultiRoleHandler kind 1): colours the clock's texts dark on a light wallpaper, white otherwise;
 * a null palette leaves the colours as they are.
 */
public final class ClockColorTask implements Runnable {
    public final int kind;
    public final ClockUpdateTask task;
    public final Palette[] holder;

    public ClockColorTask(int kind, ClockUpdateTask task, Palette[] holder) {
        this.kind = kind;
        this.task = task;
        this.holder = holder;
    }

    @Override
    public void run() {
        LiuDigtalClock clock = task.clock;
        if (kind == 23) {
            holder[0] = WallpaperHelper.getWallpaperPalette(clock.getContext());
            return;
        }
        Palette palette = holder[0];
        if (palette != null) {
            LiuDigtalClock.update(clock, WallpaperHelper.isLight(palette) ? Color.BLACK : Color.WHITE);
        }
    }
}
