package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.CompoundButton;

import com.r.launcher.guide.LauncherGuideActivity;

/**
 * The guide's "apply the recommended wallpaper" box (kind 1). Ticked, the blurred recommended
 * wallpaper is drawn behind the preview again; unticked, the preview shows no wallpaper. Done
 * reads the box to decide whether the wallpaper is applied.
 */
public final class WallpaperCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LauncherGuideActivity activity;
    public final int kind;

    public WallpaperCheckListener(LauncherGuideActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            if (activity.iconHandler != null) {
                activity.iconHandler.post(new BackgroundBlurRunnable(activity, 0));
            }
        } else {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }
}
