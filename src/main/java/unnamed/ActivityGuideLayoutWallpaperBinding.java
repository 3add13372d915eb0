package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * The binding of activity_guide_layout_wallpaper: the guide's bottom bar with the "apply the
 * recommended wallpaper" box and the done button. The layout binds no variables.
 */
public final class ActivityGuideLayoutWallpaperBinding extends ViewDataBinding {
    public final CheckBox wallpaperCheckBox;
    public final View doneButton;

    public ActivityGuideLayoutWallpaperBinding(View root) {
        super(root, 0, null);
        wallpaperCheckBox = root.findViewById(R.id.guide_wallpaper_check);
        doneButton = root.findViewById(R.id.guide_done);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
