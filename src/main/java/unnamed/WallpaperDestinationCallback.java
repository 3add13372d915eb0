package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.bumptech.glide.Glide;

import java.util.Optional;

/**
 * Sets the picker's recommended wallpaper on the chosen destination (0 home, 1 lock, 2 both) in
 * the background, then, on the main thread, restores the orientation the setter saved and applies
 * the picker's icon changes.
 */
public final class WallpaperDestinationCallback {
    public final IconThemePickerFragment fragment;
    public final LauncherWidgetManager setter;
    /** Set once onSet has run, so a repeated choice does not set the wallpaper twice. */
    public boolean done;

    public WallpaperDestinationCallback(IconThemePickerFragment fragment, LauncherWidgetManager setter, boolean done) {
        this.fragment = fragment;
        this.setter = setter;
        this.done = done;
    }

    public void onSet(int destination) {
        if (done) {
            return;
        }
        done = true;
        Activity activity = fragment.requireActivity();
        NetworkWallpaperSection section = fragment.wallpaperRecommendSection;
        NetworkWallpaperInfo wallpaper = section != null ? section.currentWallpaper : null;
        int flags = destination == 0 ? WallpaperManager.FLAG_SYSTEM
                : destination == 1 ? WallpaperManager.FLAG_LOCK
                : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        Handler main = new Handler(Looper.getMainLooper());
        BackgroundExecutor.execute(() -> {
            if (wallpaper != null) {
                try {
                    Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap().load(wallpaper.uri).submit().get();
                    ((WallpaperManager) setter.persister).setBitmap(bitmap, null, true, flags);
                } catch (Exception e) {
                    Log.e("WallpaperSetter", "Unable to set wallpaper", e);
                }
            }
            main.post(() -> {
                ((Optional) setter.pendingOrientation).ifPresent(new ActionConsumer(1, setter, activity));
                if (fragment.isAdded()) {
                    fragment.applyIconChanges();
                }
            });
        });
    }
}
