package unnamed;

import android.app.Activity;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * Kind 1: the wallpaper set ended, so the setter's pending callback (a Runnable) is taken off the setter
 * and run, unless the activity is already finishing.
 */
public final class DialogAction implements Consumer<Object> {
    public final int kind;
    public final WallpaperSetter setter;
    public final Activity activity;

    public DialogAction(int kind, WallpaperSetter setter, Activity activity) {
        this.kind = kind;
        this.setter = setter;
        this.activity = activity;
    }

    @Override
    public void accept(Object callback) {
        setter.pendingCallback = Optional.empty();
        if (!activity.isFinishing() && callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }
}
